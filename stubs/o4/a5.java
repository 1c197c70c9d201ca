// Stand-in for protobuf's MessageLite (R8 name o4.a5): a message that sizes and writes itself.
package o4;

public interface a5 {
    int h();

    void j(q_2 output);

    p5_2 t();

    boolean u();

    a5 a();
}
