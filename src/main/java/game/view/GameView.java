/*
 * Runs a seven-lane dodging game inside one custom Android view. The constructor decodes every
 * sprite and derives lane geometry from the display size, onDraw advances and paints one frame,
 * and onTouchEvent moves the player. Each onDraw paints the colored bands, moves the plant and up
 * to six enemies by their speeds, steps their animation frames and places the bee in the center
 * column of its lane. Once the first tap has happened, it also tests the bee against every sprite:
 * a plant hit plays a sound and may add a bonus, while an enemy hit clears running and hands the
 * score to GameActivity. While running stays true, onDraw posts frameRunnable on the handler 24 ms
 * later, and the context must be a GameActivity because onDraw casts it.
 */
package game.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.p2_2;

import com.ralladex.bumblebee.R;
import com.ralladex.bumblebee.activities.GameActivity;
import com.ralladex.bumblebee.activities.TutorialActivity;

import entity.EnemyMover;
import entity.LaneCursor;
import entity.PlantMover;

/**
 * Holds all game state as public fields. Sprite positions live in the mover objects, while the
 * current animation index for each sprite lives here and is advanced by onDraw.
 */
public final class GameView extends View
{

    /**
     * Log tag taken from the class's simple name and used by every Log call in this view.
     */
    public final String tag = GameView.class.getSimpleName();

    /**
     * screenWidth is a copy of displayWidth fixed at construction; tileSize is the height of one
     * lane, the display height divided by 7 with integer division.
     */
    public final int screenWidth, tileSize;
    /**
     * Static, so it is shared by every GameView and overwritten whenever another one is
     * constructed; onDraw checks sprite positions against it, not against screenWidth.
     */
    public static int displayWidth;
    /**
     * boundaryN is N times tileSize, which is the top edge of lane N+1 and the start of its band
     * in onDraw.
     */
    public final int boundary1, boundary2, boundary3, boundary4, boundary5, boundary6;
    /**
     * laneNY is the bottom edge of lane N, equal to N times tileSize. With a 1400 px tall display,
     * tileSize is 200, lane3Y is 600 and lane 3 spans 400 to 600; with a 1000 px display, tileSize
     * is 142 and lane7Y is 994, so a 6 px strip at the bottom gets no band.
     */
    public final int lane1Y, lane2Y, lane3Y, lane4Y, lane5Y, lane6Y, lane7Y;

    /**
     * One fill paint per lane band; onDraw sets the style and color of each on every frame before
     * drawing with it.
     */
    public final Paint purplePaint, bluePaint, lightBluePaint, greenPaint, yellowPaint, orangePaint, redPaint;
    /**
     * Score text paint: white, 96 px, left aligned, configured once in the constructor.
     */
    public final Paint textPaint;

    /**
     * Kept to start activities and to reach GameActivity fields and methods by casting.
     */
    public final Context context;
    /**
     * Created on the constructing thread and used only to post frameRunnable after each frame.
     */
    public final Handler handler;
    /**
     * The Runnable handed to handler.postDelayed at the end of onDraw while running is true.
     */
    public final p2_2 frameRunnable;

    /**
     * Holds the bee's lane from 1 to 7, its direction and its draw position; onTouchEvent changes
     * the lane and direction, and onDraw turns the lane into coordinates.
     */
    public final LaneCursor laneCursor;
    /**
     * Decoded once; its width and height are used to center the bee horizontally on screen and
     * vertically in its lane.
     */
    public final Bitmap beeBitmap;

    /**
     * Position and speed of the sprite in lane 1, the only sprite whose touch adds points instead
     * of ending the game.
     */
    public final PlantMover plantMover;
    /**
     * Eight animation slots holding six copies of one image and then two of another, so at one
     * slot per frame the first image shows for six frames out of eight.
     */
    public final Bitmap[] plantBitmaps = new Bitmap[8];
    /**
     * Index into plantBitmaps, advanced by one on each onDraw and wrapped to 0 after 7.
     */
    public int plantFrame = 0;

    /**
     * One mover per lane from 2 to 7: enemy1 runs in lane 2, enemy2 in lane 3, and so on up to
     * enemy6 in lane 7.
     */
    public final EnemyMover enemy1, enemy2, enemy3, enemy4, enemy5, enemy6;
    /**
     * enemy1Bitmaps and enemy1AltBitmaps hold 11 frames each; onDraw shows the first set while
     * enemy1.travelingLeft is true and the alt set otherwise, both indexed by enemy1Frame.
     */
    public final Bitmap[] enemy1Bitmaps = new Bitmap[11];
    public final Bitmap[] enemy1AltBitmaps = new Bitmap[11];
    /**
     * The arrays for enemy2 to enemy5 each hold four copies of a first image and four of a second,
     * so each image stays on screen for four frames in a row.
     */
    public final Bitmap[] enemy2Bitmaps = new Bitmap[8];
    public final Bitmap[] enemy3Bitmaps = new Bitmap[8];
    public final Bitmap[] enemy4Bitmaps = new Bitmap[8];
    public final Bitmap[] enemy5Bitmaps = new Bitmap[8];
    /**
     * enemy6 has 13 distinct frames plus an alternate set of 13, chosen by travelingLeft in the
     * same way as enemy1.
     */
    public final Bitmap[] enemy6Bitmaps = new Bitmap[13];
    public final Bitmap[] enemy6AltBitmaps = new Bitmap[13];
    /**
     * Per-enemy animation indices; each advances only on frames where its enemy is active, so
     * enemy1Frame stays 0 until score passes 50.
     */
    public int enemy1Frame = 0, enemy2Frame = 0, enemy3Frame = 0, enemy4Frame = 0, enemy5Frame = 0, enemy6Frame = 0;

    /**
     * Grows by 1 per tap and by 10 for a plant bonus; onDraw compares it against thresholds to
     * bring in more enemies and passes it to startGameOver on a hit.
     */
    public long score = 0;
    /**
     * Allows a single 10 point plant bonus per sweep: cleared when the bonus is paid and set again
     * when the bee turns around at lane 7.
     */
    public boolean bonusAvailable = true;
    /**
     * Cleared by any enemy hit; once false, onDraw stops posting frameRunnable.
     */
    public boolean running = true;
    /**
     * Set by the first tap; until then onDraw skips every collision test, so sprites can pass
     * through the bee.
     */
    public boolean started = false;
    /**
     * Decodes every sprite, creates the movers, then reads the display size through the Activity's
     * window manager to fix the lane geometry, so the context must be an Activity or the cast
     * throws.
     */
    public GameView(Context context)
    {
        super(context);
        Log.e(tag, "GameView");
        this.context = context;
        handler = new Handler();
        frameRunnable = new p2_2(2, this);

        purplePaint = new Paint();
        bluePaint = new Paint();
        lightBluePaint = new Paint();
        greenPaint = new Paint();
        yellowPaint = new Paint();
        orangePaint = new Paint();
        redPaint = new Paint();

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(96);
        textPaint.setTextAlign(Paint.Align.LEFT);

        laneCursor = new LaneCursor();
        beeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_bumblebee);

        plantMover = new PlantMover();
        plantBitmaps[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_plant_01);
        plantBitmaps[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_plant_01);
        plantBitmaps[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_plant_01);
        plantBitmaps[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_plant_01);
        plantBitmaps[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_plant_01);
        plantBitmaps[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_plant_01);
        plantBitmaps[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_plant_02);
        plantBitmaps[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_plant_02);

        enemy1 = new EnemyMover();
        enemy2 = new EnemyMover();
        enemy3 = new EnemyMover();
        enemy4 = new EnemyMover();
        enemy5 = new EnemyMover();
        enemy6 = new EnemyMover();

        enemy1Bitmaps[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_01);
        enemy1Bitmaps[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_02);
        enemy1Bitmaps[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_03);
        enemy1Bitmaps[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_04);
        enemy1Bitmaps[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_05);
        enemy1Bitmaps[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_06);
        enemy1Bitmaps[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_07);
        enemy1Bitmaps[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_08);
        enemy1Bitmaps[8] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_09);
        enemy1Bitmaps[9] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_10);
        enemy1Bitmaps[10] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_11);

        enemy1AltBitmaps[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_01_2);
        enemy1AltBitmaps[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_02_2);
        enemy1AltBitmaps[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_03_2);
        enemy1AltBitmaps[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_04_2);
        enemy1AltBitmaps[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_05_2);
        enemy1AltBitmaps[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_06_2);
        enemy1AltBitmaps[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_07_2);
        enemy1AltBitmaps[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_08_2);
        enemy1AltBitmaps[8] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_09_2);
        enemy1AltBitmaps[9] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_10_2);
        enemy1AltBitmaps[10] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_1_11_2);

        enemy2Bitmaps[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_2_01);
        enemy2Bitmaps[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_2_01);
        enemy2Bitmaps[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_2_01);
        enemy2Bitmaps[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_2_01);
        enemy2Bitmaps[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_2_02);
        enemy2Bitmaps[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_2_02);
        enemy2Bitmaps[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_2_02);
        enemy2Bitmaps[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_2_02);

        enemy3Bitmaps[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_3_01);
        enemy3Bitmaps[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_3_01);
        enemy3Bitmaps[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_3_01);
        enemy3Bitmaps[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_3_01);
        enemy3Bitmaps[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_3_02);
        enemy3Bitmaps[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_3_02);
        enemy3Bitmaps[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_3_02);
        enemy3Bitmaps[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_3_02);

        enemy4Bitmaps[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_4_01);
        enemy4Bitmaps[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_4_01);
        enemy4Bitmaps[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_4_01);
        enemy4Bitmaps[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_4_01);
        enemy4Bitmaps[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_4_02);
        enemy4Bitmaps[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_4_02);
        enemy4Bitmaps[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_4_02);
        enemy4Bitmaps[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_4_02);

        enemy5Bitmaps[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_5_01);
        enemy5Bitmaps[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_5_01);
        enemy5Bitmaps[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_5_01);
        enemy5Bitmaps[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_5_01);
        enemy5Bitmaps[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_5_02);
        enemy5Bitmaps[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_5_02);
        enemy5Bitmaps[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_5_02);
        enemy5Bitmaps[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_5_02);

        enemy6Bitmaps[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_01);
        enemy6Bitmaps[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_02);
        enemy6Bitmaps[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_03);
        enemy6Bitmaps[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_04);
        enemy6Bitmaps[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_05);
        enemy6Bitmaps[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_06);
        enemy6Bitmaps[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_07);
        enemy6Bitmaps[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_08);
        enemy6Bitmaps[8] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_09);
        enemy6Bitmaps[9] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_10);
        enemy6Bitmaps[10] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_11);
        enemy6Bitmaps[11] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_12);
        enemy6Bitmaps[12] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_13);

        enemy6AltBitmaps[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_01_2);
        enemy6AltBitmaps[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_02_2);
        enemy6AltBitmaps[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_03_2);
        enemy6AltBitmaps[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_04_2);
        enemy6AltBitmaps[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_05_2);
        enemy6AltBitmaps[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_06_2);
        enemy6AltBitmaps[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_07_2);
        enemy6AltBitmaps[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_08_2);
        enemy6AltBitmaps[8] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_09_2);
        enemy6AltBitmaps[9] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_10_2);
        enemy6AltBitmaps[10] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_11_2);
        enemy6AltBitmaps[11] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_12_2);
        enemy6AltBitmaps[12] = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_enemy_6_13_2);

        // Display.getSize fills the Point with the display size in pixels; its width becomes
        // displayWidth and its height is split into seven lanes.
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        displayWidth = size.x;
        int screenHeight = size.y;
        screenWidth = displayWidth;

        // The screen is split into seven horizontal lanes of equal height
        tileSize = (screenHeight / 7);

        boundary1 = tileSize;
        boundary2 = tileSize * 2;
        boundary3 = tileSize * 3;
        boundary4 = tileSize * 4;
        boundary5 = tileSize * 5;
        boundary6 = tileSize * 6;

        // lane1Y equals boundary1 and each later laneNY adds boundary(N-1) to it, so laneNY works
        // out to N times tileSize, the same value as the next boundary.
        lane1Y = boundary1;
        lane2Y = lane1Y + boundary1;
        lane3Y = lane1Y + boundary2;
        lane4Y = lane1Y + boundary3;
        lane5Y = lane1Y + boundary4;
        lane6Y = lane1Y + boundary5;
        lane7Y = lane1Y + boundary6;
    }

    /**
     * Draws one frame and advances game state in the same pass. The order matters because the
     * collision tests near the end use the positions and frame indices set earlier in this call.
     */
    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        // Each band rectangle runs from boundary(N-1) down to laneNY, one tileSize tall; the first
        // starts at y 0.
        purplePaint.setStyle(Paint.Style.FILL);
        purplePaint.setColor(Color.parseColor("#8e569e"));
        canvas.drawRect(0, 0, screenWidth, lane1Y, purplePaint);

        bluePaint.setStyle(Paint.Style.FILL);
        bluePaint.setColor(Color.parseColor("#4e62a9"));
        canvas.drawRect(0, boundary1, screenWidth, lane2Y, bluePaint);

        lightBluePaint.setStyle(Paint.Style.FILL);
        lightBluePaint.setColor(Color.parseColor("#74b6e8"));
        canvas.drawRect(0, boundary2, screenWidth, lane3Y, lightBluePaint);

        greenPaint.setStyle(Paint.Style.FILL);
        greenPaint.setColor(Color.parseColor("#87bb4e"));
        canvas.drawRect(0, boundary3, screenWidth, lane4Y, greenPaint);

        yellowPaint.setStyle(Paint.Style.FILL);
        yellowPaint.setColor(Color.parseColor("#fbed35"));
        canvas.drawRect(0, boundary4, screenWidth, lane5Y, yellowPaint);

        orangePaint.setStyle(Paint.Style.FILL);
        orangePaint.setColor(Color.parseColor("#e0952f"));
        canvas.drawRect(0, boundary5, screenWidth, lane6Y, orangePaint);

        redPaint.setStyle(Paint.Style.FILL);
        redPaint.setColor(Color.parseColor("#aa232a")); //Red aa232a
        canvas.drawRect(0, boundary6, screenWidth, lane7Y, redPaint);

        // Every sprite follows the same steps: add speed to left, compute top from its lane, reset
        // it if it is far off screen, advance its frame, then draw it.
        plantMover.left += plantMover.speed;
        // Vertical centering: top is laneY minus the sprite height minus half the spare lane
        // height. With tileSize 200, lane1Y 200 and a 120 px sprite, top is 200 - 120 - 40 = 40,
        // so the sprite spans 40 to 160 inside the 0 to 200 band. Top uses the frame index from
        // before the increment below.
        plantMover.top = lane1Y - plantBitmaps[plantFrame].getHeight() - ((tileSize - plantBitmaps[plantFrame].getHeight()) / 2);
        // Reset happens only when the left edge is below -(width + 64) or beyond displayWidth +
        // 64. The margin lets the sprite leave the screen entirely first.
        if (plantMover.left < -plantBitmaps[plantFrame].getWidth() - 64 || plantMover.left > displayWidth + 64) plantMover.reset();
        // The frame advances after positioning, so the bitmap drawn is the next one; on the first
        // frame index 1 is drawn, not 0.
        plantFrame++;
        if (plantFrame > plantBitmaps.length - 1) plantFrame = 0;
        canvas.drawBitmap(plantBitmaps[plantFrame], plantMover.left, plantMover.top, null);

        // Enemies join by score: lanes 3, 5 and 7 from the start, lane 6 once score exceeds 10,
        // lane 4 above 20 and lane 2 above 50. Until its threshold is passed an enemy is neither
        // moved, animated nor drawn.
        if (score > 50)
        {
            enemy1.left += enemy1.speed;
            enemy1.top = lane2Y - enemy1Bitmaps[enemy1Frame].getHeight() - ((tileSize - enemy1Bitmaps[enemy1Frame].getHeight()) / 2);
            if (enemy1.left < -enemy1Bitmaps[enemy1Frame].getWidth() - 64 || enemy1.left > displayWidth + 64) enemy1.reset();
            enemy1Frame++;
            if (enemy1Frame > enemy1Bitmaps.length - 1) enemy1Frame = 0;
            canvas.drawBitmap(enemy1.travelingLeft ? enemy1Bitmaps[enemy1Frame] : enemy1AltBitmaps[enemy1Frame], enemy1.left, enemy1.top, null);
        }

        // The shown code only ever adds to score from 0, so this test and the two like it pass on
        // every frame.
        if (score >= 0)
        {
            enemy2.left += enemy2.speed;
            enemy2.top = lane3Y - enemy2Bitmaps[enemy2Frame].getHeight() - ((tileSize - enemy2Bitmaps[enemy2Frame].getHeight()) / 2);
            if (enemy2.left < -enemy2Bitmaps[enemy2Frame].getWidth() - 64 || enemy2.left > displayWidth + 64) enemy2.reset();
            enemy2Frame++;
            if (enemy2Frame > enemy2Bitmaps.length - 1) enemy2Frame = 0;
            canvas.drawBitmap(enemy2Bitmaps[enemy2Frame], enemy2.left, enemy2.top, null);
        }

        if (score > 20)
        {
            enemy3.left += enemy3.speed;
            enemy3.top = lane4Y - enemy3Bitmaps[enemy3Frame].getHeight() - ((tileSize - enemy3Bitmaps[enemy3Frame].getHeight()) / 2);
            if (enemy3.left < -enemy3Bitmaps[enemy3Frame].getWidth() - 64 || enemy3.left > displayWidth + 64) enemy3.reset();
            enemy3Frame++;
            if (enemy3Frame > enemy3Bitmaps.length - 1) enemy3Frame = 0;
            canvas.drawBitmap(enemy3Bitmaps[enemy3Frame], enemy3.left, enemy3.top, null);
        }

        if (score >= 0)
        {
            enemy4.left += enemy4.speed;
            enemy4.top = lane5Y - enemy4Bitmaps[enemy4Frame].getHeight() - ((tileSize - enemy4Bitmaps[enemy4Frame].getHeight()) / 2);
            if (enemy4.left < -enemy4Bitmaps[enemy4Frame].getWidth() - 64 || enemy4.left > displayWidth + 64) enemy4.reset();
            enemy4Frame++;
            if (enemy4Frame > enemy4Bitmaps.length - 1) enemy4Frame = 0;
            canvas.drawBitmap(enemy4Bitmaps[enemy4Frame], enemy4.left, enemy4.top, null);
        }

        if (score > 10)
        {
            enemy5.left += enemy5.speed;
            enemy5.top = lane6Y - enemy5Bitmaps[enemy5Frame].getHeight() - ((tileSize - enemy5Bitmaps[enemy5Frame].getHeight()) / 2);
            if (enemy5.left < -enemy5Bitmaps[enemy5Frame].getWidth() - 64 || enemy5.left > displayWidth + 64) enemy5.reset();
            enemy5Frame++;
            if (enemy5Frame > enemy5Bitmaps.length - 1) enemy5Frame = 0;
            canvas.drawBitmap(enemy5Bitmaps[enemy5Frame], enemy5.left, enemy5.top, null);
        }

        if (score >= 0)
        {
            enemy6.left += enemy6.speed;
            enemy6.top = lane7Y - enemy6Bitmaps[enemy6Frame].getHeight() - ((tileSize - enemy6Bitmaps[enemy6Frame].getHeight()) / 2);
            if (enemy6.left < -enemy6Bitmaps[enemy6Frame].getWidth() - 64 || enemy6.left > displayWidth + 64) enemy6.reset();
            enemy6Frame++;
            if (enemy6Frame > enemy6Bitmaps.length - 1) enemy6Frame = 0;
            canvas.drawBitmap(enemy6.travelingLeft ? enemy6Bitmaps[enemy6Frame] : enemy6AltBitmaps[enemy6Frame], enemy6.left, enemy6.top, null);
        }

        // The bee stays in the horizontal center of the screen; only its top changes with the
        // lane.
        laneCursor.left = (screenWidth / 2) - (beeBitmap.getWidth() / 2);
        // A lane value outside 1 to 7 leaves top at its previous value.
        switch (laneCursor.lane)
        {
            case 1:
                laneCursor.top = lane1Y - beeBitmap.getHeight() - ((tileSize - beeBitmap.getHeight()) / 2);
                break;
            case 2:
                laneCursor.top = lane2Y - beeBitmap.getHeight() - ((tileSize - beeBitmap.getHeight()) / 2);
                break;
            case 3:
                laneCursor.top = lane3Y - beeBitmap.getHeight() - ((tileSize - beeBitmap.getHeight()) / 2);
                break;
            case 4:
                laneCursor.top = lane4Y - beeBitmap.getHeight() - ((tileSize - beeBitmap.getHeight()) / 2);
                break;
            case 5:
                laneCursor.top = lane5Y - beeBitmap.getHeight() - ((tileSize - beeBitmap.getHeight()) / 2);
                break;
            case 6:
                laneCursor.top = lane6Y - beeBitmap.getHeight() - ((tileSize - beeBitmap.getHeight()) / 2);
                break;
            case 7:
                laneCursor.top = lane7Y - beeBitmap.getHeight() - ((tileSize - beeBitmap.getHeight()) / 2);
                break;
        }

        // Drawn after the plant and all enemies, so the bee appears on top of them.
        canvas.drawBitmap(beeBitmap, laneCursor.left, laneCursor.top, null);

        // Drawn last so the number sits above every sprite; the leading space pads it from the
        // left edge.
        canvas.drawText(" " + score, 20, 108, textPaint);

        // The tests sample only the bee's top-left corner, which must lie within the first 90
        // percent of the sprite's current width and between its top and bottom. For example, a
        // plant at left 300 that is 100 px wide is hit when the bee's left is from 300 to 390.
        // Width and height come from frame indices already advanced this frame.
        if (started)
        {
            if (laneCursor.left >= plantMover.left && laneCursor.left <= plantMover.left + (plantBitmaps[plantFrame].getWidth() * 0.9))
            {
                if (laneCursor.top >= plantMover.top && laneCursor.top <= plantMover.top + plantBitmaps[plantFrame].getHeight())
                {
                    Log.e(tag, "Collision with Plant");
                    // The hit sound plays only when the activity has sound enabled and its player
                    // is not null.
                    GameActivity gameActivity = ((GameActivity) context);
                    if (gameActivity.soundEnabled)
                    {
                        MediaPlayer mediaPlayer = gameActivity.pointSoundPlayer;
                        if (mediaPlayer != null) mediaPlayer.start();
                    }
                    // The plant is reset on every hit, whether or not the bonus is paid.
                    plantMover.reset();
                    // Only the first plant hit after the bee turns at lane 7 pays 10 points; later
                    // hits in the same sweep still play the sound.
                    if (bonusAvailable)
                    {
                        bonusAvailable = false;
                        score += 10;
                    }
                }
            }

            // Enemy tests run for all six movers even when a lane is not yet active, using
            // whatever position that mover holds. Each hit calls startGameOver and playHitSound,
            // so two hits in one frame make two of each call.
            if (laneCursor.left >= enemy1.left && laneCursor.left <= enemy1.left + (enemy1Bitmaps[enemy1Frame].getWidth() * 0.9))
            {
                if (laneCursor.top >= enemy1.top && laneCursor.top <= enemy1.top + enemy1Bitmaps[enemy1Frame].getHeight())
                {
                    Log.e(tag, "Collision with Enemy 1");
                    // Cleared before calling into the activity so the end of this onDraw posts no
                    // further frame.
                    running = false;
                    GameActivity gameActivity = ((GameActivity) context);
                    gameActivity.startGameOver(score);
                    gameActivity.playHitSound();
                }
            }

            if (laneCursor.left >= enemy2.left && laneCursor.left <= enemy2.left + (enemy2Bitmaps[enemy2Frame].getWidth() * 0.9))
            {
                if (laneCursor.top >= enemy2.top && laneCursor.top <= enemy2.top + enemy2Bitmaps[enemy2Frame].getHeight())
                {
                    Log.e(tag, "Collision with Enemy 2");
                    running = false;
                    GameActivity gameActivity = ((GameActivity) context);
                    gameActivity.startGameOver(score);
                    gameActivity.playHitSound();
                }
            }

            if (laneCursor.left >= enemy3.left && laneCursor.left <= enemy3.left + (enemy3Bitmaps[enemy3Frame].getWidth() * 0.9))
            {
                if (laneCursor.top >= enemy3.top && laneCursor.top <= enemy3.top + enemy3Bitmaps[enemy3Frame].getHeight())
                {
                    Log.e(tag, "Collision with Enemy 3");
                    running = false;
                    GameActivity gameActivity = ((GameActivity) context);
                    gameActivity.startGameOver(score);
                    gameActivity.playHitSound();
                }
            }

            if (laneCursor.left >= enemy4.left && laneCursor.left <= enemy4.left + (enemy4Bitmaps[enemy4Frame].getWidth() * 0.9))
            {
                if (laneCursor.top >= enemy4.top && laneCursor.top <= enemy4.top + enemy4Bitmaps[enemy4Frame].getHeight())
                {
                    Log.e(tag, "Collision with Enemy 4");
                    running = false;
                    GameActivity gameActivity = ((GameActivity) context);
                    gameActivity.startGameOver(score);
                    gameActivity.playHitSound();
                }
            }

            if (laneCursor.left >= enemy5.left && laneCursor.left <= enemy5.left + (enemy5Bitmaps[enemy5Frame].getWidth() * 0.9))
            {
                if (laneCursor.top >= enemy5.top && laneCursor.top <= enemy5.top + enemy5Bitmaps[enemy5Frame].getHeight())
                {
                    Log.e(tag, "Collision with Enemy 5");
                    running = false;
                    GameActivity gameActivity = ((GameActivity) context);
                    gameActivity.startGameOver(score);
                    gameActivity.playHitSound();
                }
            }

            if (laneCursor.left >= enemy6.left && laneCursor.left <= enemy6.left + (enemy6Bitmaps[enemy6Frame].getWidth() * 0.9))
            {
                if (laneCursor.top >= enemy6.top && laneCursor.top <= enemy6.top + enemy6Bitmaps[enemy6Frame].getHeight())
                {
                    Log.e(tag, "Collision with Enemy 6");
                    running = false;
                    GameActivity gameActivity = ((GameActivity) context);
                    gameActivity.startGameOver(score);
                    gameActivity.playHitSound();
                }
            }
        }
        // pausedOnce is cleared before the tutorial starts, so one set flag opens TutorialActivity
        // once; this check runs on every onDraw, whether or not the game is still running.
        if (((GameActivity) context).pausedOnce)
        {
            ((GameActivity) context).pausedOnce = false;
            Intent introIntent = new Intent(context, TutorialActivity.class);
            context.startActivity(introIntent);
        }

        // The 24 ms delay sets the pace; sprites move by their speed once per frame, so their
        // speed on screen depends on how often frames run.
        if (running) handler.postDelayed(frameRunnable, 24);
    }

    /**
     * Calls the base click handling and always reports the click as handled.
     */
    @Override
    public final boolean performClick()
    {
        super.performClick();
        return true;
    }

    /**
     * Only ACTION_DOWN changes state; every event, including moves and ACTION_UP, ends with a
     * performClick call and is reported as handled.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        // getAction includes pointer index bits, so only the first finger's press matches
        // ACTION_DOWN; presses by further fingers fall through.
        int action = event.getAction();
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                Log.d(tag, "ACTION_DOWN");
                // The first tap turns on collision tests in onDraw.
                started = true;
                // Each tap moves the bee one lane, turning around at the first and last lane
                int lane = laneCursor.lane;
                // The direction is read and written back together with the lane, so the next tap
                // continues the same sweep.
                boolean travelingUp = laneCursor.travelingUp;
                // While travelingUp, each tap lowers the lane number; at lane 1 it steps to 2
                // and flips direction. Otherwise it raises the lane; at 7 it steps to 6, flips,
                // and re-arms the plant bonus. From lane 5 heading down, taps give 6, 7, 6, 5. A
                // lane with no matching case stays put.
                if (travelingUp)
                {
                    switch (lane)
                    {
                        case 2:
                            lane = 1;
                            break;
                        case 3:
                            lane = 2;
                            break;
                        case 4:
                            lane = 3;
                            break;
                        case 5:
                            lane = 4;
                            break;
                        case 6:
                            lane = 5;
                            break;
                        case 1:
                            lane = 2;
                            travelingUp = false;
                            break;
                    }
                }
                else
                {
                    switch (lane)
                    {
                        case 2:
                            lane = 3;
                            break;
                        case 3:
                            lane = 4;
                            break;
                        case 4:
                            lane = 5;
                            break;
                        case 5:
                            lane = 6;
                            break;
                        case 6:
                            lane = 7;
                            break;
                        case 7:
                            lane = 6;
                            travelingUp = true;
                            bonusAvailable = true;
                            break;
                    }
                }
                // Lane and direction are stored only after both are decided; onDraw reads them on
                // the next frame to place the bee.
                laneCursor.lane = lane;
                laneCursor.travelingUp = travelingUp;
                // Each tap scores one point, even one that leaves the lane unchanged.
                score++;
                break;

            case MotionEvent.ACTION_UP:
                Log.d(tag, "ACTION_UP");
                break;
        }
        super.performClick();
        return true;
    }
}
