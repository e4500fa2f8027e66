// Stand-in for Firebase Performance's gauge manager; nothing here calls into it.
package gauge;

public final class GaugeConfig {
}
