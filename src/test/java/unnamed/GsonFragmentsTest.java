package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;

public class GsonFragmentsTest {

    @Test
    public void booleanAdapterReadsBooleansAndWritesText() throws Exception {
        TypeAdapter adapter = new BooleanTypeAdapter();
        assertEquals(Boolean.TRUE, adapter.fromJson("true"));
        assertNull(adapter.fromJson("null"));
        assertEquals("\"false\"", adapter.toJson(false));
        assertEquals("\"null\"", adapter.toJson(null));
        assertThrows(IllegalStateException.class, () -> adapter.fromJson("\"yes\""));
    }

    @Test
    public void atomicBooleanAdapterIsNullSafeOnlyWhenWrapped() throws Exception {
        TypeAdapter adapter = new AtomicBooleanAdapter();
        assertTrue(((AtomicBoolean) adapter.fromJson("true")).get());
        assertEquals("false", adapter.toJson(new AtomicBoolean(false)));
        TypeAdapter safe = adapter.nullSafe();
        assertSame(safe, safe.nullSafe());
        assertNull(safe.fromJson("null"));
        assertEquals("null", safe.toJson(null));
        assertFalse(((AtomicBoolean) safe.fromJson("false")).get());
        assertThrows(IllegalStateException.class, () -> adapter.fromJson("null"));
    }

    @Test
    public void stringBufferAdapterReadsAndWritesStrings() throws Exception {
        TypeAdapter adapter = new StringBufferTypeAdapter();
        assertEquals("a\"b", adapter.fromJson("\"a\\\"b\"").toString());
        assertNull(adapter.fromJson("null"));
        assertEquals("\"x\"", adapter.toJson(new StringBuffer("x")));
        assertEquals("null", adapter.toJson(null));
    }

    @Test
    public void inetAddressAdapterUsesNumericAddress() throws Exception {
        TypeAdapter adapter = new InetAddressTypeAdapter();
        InetAddress address = (InetAddress) adapter.fromJson("\"127.0.0.1\"");
        assertEquals(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), address);
        assertEquals("\"127.0.0.1\"", adapter.toJson(address));
        assertNull(adapter.fromJson("null"));
        assertEquals("null", adapter.toJson(null));
        assertThrows(UnknownHostException.class, () -> adapter.fromJson("\"[::1\""));
    }

    @Test
    public void uriAdapterReadsNullTextAndWritesAscii() throws Exception {
        TypeAdapter adapter = new UriTypeAdapter();
        assertEquals(new URI("http://h/p?q=1"), adapter.fromJson("\"http://h/p?q=1\""));
        assertNull(adapter.fromJson("null"));
        assertNull(adapter.fromJson("\"null\""));
        assertEquals("\"http://h/%C3%A9\"", adapter.toJson(new URI("http", "h", "/\u00e9", null)));
        assertEquals("null", adapter.toJson(null));
        JsonIOException e = assertThrows(JsonIOException.class, () -> adapter.fromJson("\"a b\""));
        assertTrue(e.getCause() instanceof java.net.URISyntaxException);
    }

    @Test
    public void collectionAdapterConvertsTreesBothWays() throws Exception {
        KindedTypeAdapter adapter = new KindedTypeAdapter(new cl1(new StringBufferTypeAdapter()), ArrayList::new);
        List list = (List) adapter.fromJson("[\"a\",null,\"b\"]");
        assertEquals(Arrays.asList("a", null, "b"), Arrays.asList(list.get(0).toString(), list.get(1), list.get(2).toString()));
        assertEquals("[\"a\",null,\"b\"]", adapter.toJson(list));
        JsonArray tree = (JsonArray) adapter.toJsonTree(list);
        assertEquals(JsonParser.parseString("[\"a\",null,\"b\"]"), tree);
        List back = (List) adapter.fromJsonTree(tree);
        assertEquals("b", back.get(2).toString());
        assertNull(adapter.fromJson("null"));
        assertEquals("null", adapter.toJson(null));
        assertThrows(IllegalStateException.class, () -> adapter.fromJsonTree(JsonParser.parseString("{\"a\":1}")));
    }

    @Test
    public void hierarchyAdapterChecksRuntimeType() throws Exception {
        KindedTypeAdapter ok = new KindedTypeAdapter(new vw2(new StringBufferTypeAdapter()), CharSequence.class);
        assertEquals("s", ok.fromJson("\"s\"").toString());
        assertNull(ok.fromJson("null"));
        assertEquals("\"w\"", ok.toJson(new StringBuffer("w")));
        KindedTypeAdapter strict = new KindedTypeAdapter(new vw2(new StringBufferTypeAdapter()), String.class);
        KindedTypeAdapter list = new KindedTypeAdapter(new cl1(strict), ArrayList::new);
        String message = "Expected a java.lang.String but was java.lang.StringBuffer; at path $[0]";
        assertEquals(message, assertThrows(JsonSyntaxException.class, () -> list.fromJson("[\"x\"]")).getMessage());
        assertEquals(message, assertThrows(JsonSyntaxException.class,
                () -> list.fromJsonTree(JsonParser.parseString("[\"x\"]"))).getMessage());
    }

    @Test
    public void throwingSupplierFailsWithItsMessage() {
        assertEquals("no constructor", assertThrows(JsonIOException.class, () -> new ThrowingSupplier("no constructor", 3).f()).getMessage());
    }
}
