// Stand-in for the transport runtime's transport factory; nothing here calls into it.
package transport;

public final class TransportCreator {
}
