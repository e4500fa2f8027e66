// Stand-in for Firebase Performance's logger; nothing here calls into it.
package logging;

public final class PerfLogger {
}
