package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sf.frame.base.BaseResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The backend stand-in through plain OkHttp, read into the app's BaseResult: the app's own API
 * wrappers (app.net.api.ApiManager, app.net.client.*) are not in the build yet.
 */
public class BackendServerTest {
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json;charset=UTF-8");

    private final OkHttpClient client = new OkHttpClient();
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T> BaseResult<T> call(String method, String path, Object body, Type dataType) throws IOException {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        request.method(method, body == null ? null : RequestBody.create(JSON, GSON.toJson(body)));
        try (Response response = client.newCall(request.build()).execute()) {
            return GSON.fromJson(response.body().string(),
                    TypeToken.getParameterized(BaseResult.class, dataType).getType());
        }
    }

    private static Map<String, Object> contact(String name) {
        Map<String, Object> contact = new HashMap<>();
        contact.put("name", name);
        contact.put("acquiescenceStatus", 0);
        return contact;
    }

    private List<String> listNames() throws IOException {
        BaseResult<List<Map<String, Object>>> list = call("GET", "income-order/wx/system/address/app/list", null,
                TypeToken.getParameterized(List.class, Map.class).getType());
        assertEquals(200, list.code);
        List<String> names = new ArrayList<>();
        list.data.forEach(c -> names.add((String) c.get("name")));
        return names;
    }

    @Test
    public void savedContactsAreListedUntilDeleted() throws IOException {
        BaseResult<Map<String, Object>> first = call("POST", "income-order/wx/system/address/app/add", contact("Li"), Map.class);
        call("POST", "income-order/wx/system/address/app/add", contact("Wang"), Map.class);

        assertEquals(List.of("Li", "Wang"), listNames());

        String id = (String) first.data.get("id");
        assertEquals(200, call("DELETE", "income-order/wx/system/address/" + id, null, Object.class).code);
        assertEquals(List.of("Wang"), listNames());
    }

    @Test
    public void detailOfUnknownOrderAnswersNotFound() throws IOException {
        BaseResult<Map<String, Object>> detail = call("GET", "send-order/wx/sendorder/queryDetail?orderId=SF0000000000",
                null, Map.class);
        assertEquals(BackendServer.NOT_FOUND, detail.code);
        assertTrue(detail.msg, detail.msg.contains("SF0000000000"));
        assertNull(detail.data);
    }
}
