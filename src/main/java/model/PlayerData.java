package model;

/**
 * The saved player. GameOverActivity stores it as JSON under SP_PLAYER with PlayerJsonStore and
 * starts a new one when none is saved.
 */
public class PlayerData {
}
