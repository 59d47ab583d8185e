package app.common;

import app.common2.LogUtils;

import f.a.o.c_2;

import io.reactivex.android.b.a_2;

import java.util.concurrent.TimeUnit;

public class RxTimer {
    public static f.a.m.b_2 interval(long millisecond, final c_2<Long> callback) {
        return f.a.f_2
                .s(0L, millisecond, TimeUnit.MILLISECONDS)
                .H(f.a.s.a_2.b())
                .y(a_2.a())
                .E(callback, new c_2<Throwable>() {
                    @Override
                    public void a(Throwable e) throws Exception {
                        LogUtils.logException(e);
                    }
                });
    }

    public static f.a.m.b_2 intervalRange(int start, long count, long millisecond, final c_2<Long> callback) {
        return f.a.f_2
                .u(start, count, millisecond, millisecond, TimeUnit.MILLISECONDS)
                .H(f.a.s.a_2.b())
                .y(a_2.a())
                .E(callback, new c_2<Throwable>() {
                    @Override
                    public void a(Throwable e) throws Exception {
                        LogUtils.logException(e);
                    }
                });

    }

    public static f.a.m.b_2 schedule(long count, long millisecond, final c_2<Long> callback) {
        return intervalRange(0, count, millisecond, callback);
    }

}
