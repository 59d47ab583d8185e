/*
 * Retrofit converter factory for calls whose response type is NoBodyEntity, so those calls
 * complete without parsing anything.
 */
package app.net.api;

import com.sf.api.bean.NoBodyEntity;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Handles only NoBodyEntity, whose converter ignores the body and yields null. For any other type,
 * responseBodyConverter returns null.
 */
public class NoBodyConverterFactory extends Converter.Factory  {

    private NoBodyConverterFactory() {

    }

    /**
     * Returns a fresh factory on every call; none is shared.
     */
    public static final NoBodyConverterFactory getInstance() {
        return new NoBodyConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        if (NoBodyEntity.class.equals(type)) {
            return new Converter<ResponseBody, NoBodyEntity>() {
                @Override
                public NoBodyEntity convert(ResponseBody responseBody) throws IOException {
                    // Closing releases the underlying response, and returning null makes the call
                    // deliver a null NoBodyEntity.
                    responseBody.close();
                    return null;
                }
            };

        }

        return null;
    }

}
