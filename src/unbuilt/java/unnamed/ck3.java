/*
 * Callback interface of eight void methods, a to h, taking items, selections, handlers or nothing.
 */
package unnamed;

public interface ck3 {
    void a(hs4 items, u73 source, at4 target, xh2 handler, qv3 start, qv3 end);

    void b(hs4 items, e42 action, jg payload, is0 callback);

    void c();

    void d(hs4 from, hs4 to);

    void e();

    void f();

    void g();

    void h(qv3 selection);
}
