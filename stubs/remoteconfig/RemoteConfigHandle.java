// Stand-in for the Firebase Remote Config component; nothing here calls into it.
package remoteconfig;

public final class RemoteConfigHandle {
}
