// Stand-in for Firebase Performance's configuration resolver; nothing here calls into it.
package configuration;

public final class ConfigurationResolver {
}
