package app.api;

import com.sf.api.bean.NoBodyEntity;

import f.a.f_2;

import h.b0;

import j.z.a_2;
import j.z.i_2;
import j.z.n;
import j.z.v;

/**
 * Answers with NoBodyEntity, not the BaseResult wrapper that the other interfaces use.
 */
public interface DynamicUrlApi {
    @n
    @i_2("NotNeedToken:true")
    f_2<NoBodyEntity> postUrl(@v String postUrl, @a_2 b0 body);
}
