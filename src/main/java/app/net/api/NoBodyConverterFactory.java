package app.net.api;

import com.sf.api.bean.NoBodyEntity;

import h.d0;

import j.f_2;
import j.s;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Handles only NoBodyEntity, whose converter ignores the body and yields null. For any other type,
 * d returns null.
 */
public class NoBodyConverterFactory extends f_2.a_2  {

    private NoBodyConverterFactory() {

    }

    /**
     * Builds a new instance on every call.
     */
    public static final NoBodyConverterFactory getInstance() {
        return new NoBodyConverterFactory();
    }

    @Override
    public f_2<d0, ?> d(Type type, Annotation[] annotations, s retrofit) {

        if (NoBodyEntity.class.equals(type)) {
            return new f_2<d0, NoBodyEntity>() {
                @Override
                public NoBodyEntity a(d0 responseBody) throws IOException {
                    return null;
                }
            };

        }

        return null;
    }

}
