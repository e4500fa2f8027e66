// Stand-in for the Google Mobile Ads load error handed to a banner listener.
package ads;

public final class AdLoadFailure {

  public final String message;

  public AdLoadFailure(String message) {
    this.message = message;
  }
}
