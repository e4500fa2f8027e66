// Stand-in for the transport runtime's event record: a name, a priority and an optional payload,
// made by its builder a_2.
package h2;

public final class j_2 {

  public final String name;
  public final r2.a_2 priority;
  public final byte[] payload;

  j_2(String name, r2.a_2 priority, byte[] payload) {
    this.name = name;
    this.priority = priority;
    this.payload = payload;
  }

  public static final class a_2 {

    /** The payload. */
    public byte[] b;

    private String name;
    private r2.a_2 priority;

    public void b(String name) {
      this.name = name;
    }

    public void c(r2.a_2 priority) {
      this.priority = priority;
    }

    public j_2 a() {
      return new j_2(name, priority, b);
    }
  }
}
