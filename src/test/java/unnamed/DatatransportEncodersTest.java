/*
 * Checks a group of encoder singletons and the transport runtime wiring under Robolectric. Every
 * listed encoder must refuse a value with an UnsupportedOperationException that names the value's
 * class. The API event encoder must produce a one-field JSON object through the Firebase JSON
 * encoder builder. The runtime must be initialized before use and must hand out factories whose
 * context extras pack the destination name and key, and the app component builder must insist on a
 * Context.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatatransportEncodersTest {

    @Test
    public void rejectingEncodersFailWithTheirOwnException() {
        // ValueEncoder and ObjectEncoder singletons are mixed in one array, and the loop picks the
        // interface at run time, so an entry that implemented neither would fail with
        // ClassCastException and the assertion would not pass.
        Object[] all = {DataEncoderRegistry.INSTANCE, DefaultEncoder.INSTANCE, DefaultRegistryEncoder.INSTANCE,
                EventTypeEncoderRegistry.INSTANCE, FallbackEncoder.INSTANCE, FieldTagCodecRegistrar.INSTANCE,
                FieldTagDefaultEncoder.INSTANCE, FieldTagDualEncoder.INSTANCE, FieldTagPairCodecRegistrar.INSTANCE,
                FieldTagPairEncoder.INSTANCE, FieldTagSingleEncoder.INSTANCE, FourFieldEncoder.INSTANCE,
                FourTypeRegistrar.INSTANCE, FiveFieldCodec.INSTANCE, MessageEncoder.INSTANCE, MessageEncoders.INSTANCE,
                MetricTypeConfigRegistry.INSTANCE, MetricTypeEncoder.INSTANCE, MetricTypeEncoderRegistry.INSTANCE,
                PbEncoderRegistry.INSTANCE, ProtoEncoderDouble.INSTANCE, ProtoEncoderRegistrar.INSTANCE,
                ProtoEncoderRegistry.INSTANCE, ProtoEncoderSingle.INSTANCE, SixTypeRegistrar.INSTANCE,
                FiveMetricCodec.INSTANCE, FourMetricCodec.INSTANCE, ThreeFieldEncoder.INSTANCE, ThreeTypeRegistrar.INSTANCE,
                ThrowingEncoder.INSTANCE, ThrowingTwoFieldEncoder.INSTANCE, ThrowingOneFieldEncoder.INSTANCE,
                ThrowingThreeFieldEncoder.INSTANCE, ThrowingFiveFieldEncoder.INSTANCE, TwoFieldEncoder.INSTANCE,
                UnsupportedEncoder.INSTANCE, UnsupportedThreeFieldEncoder.INSTANCE};
        for (Object encoder : all) {
            // A null context is passed, so each encoder has to reject the value without using the
            // context.
            UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class, () -> {
                if (encoder instanceof ValueEncoder) {
                    ((ValueEncoder) encoder).encode(new StringBuilder("x"), null);
                } else {
                    ((ObjectEncoder) encoder).encode(new StringBuilder("x"), null);
                }
            });
            // The message carries the runtime class of the value, here the StringBuilder passed
            // in, so it changes if the argument type changes.
            assertEquals("Cannot encode java.lang.StringBuilder", e.getMessage());
        }
    }

    @Test
    public void apiEventEncoderWritesTheApiField() {
        // Registering the encoder for ApiRecord on a fresh builder and encoding a record with api
        // "maps" must give exactly {"api":"maps"}, so the encoder writes a single field named by
        // apiDescriptor.
        String json = new JsonDataEncoderBuilder().registerEncoder(ApiRecord.class, ApiEventEncoder.INSTANCE).build()
                .encode(new ApiRecord("maps"));
        assertEquals("{\"api\":\"maps\"}", json);
        assertEquals("api", ApiEventEncoder.apiDescriptor.getName());
        // The descriptor also carries a ProtoTag property, and reading its tag number needs the
        // cast to ProtoTagImpl.
        assertEquals(1, ((ProtoTagImpl) ApiEventEncoder.apiDescriptor.getProperty(ProtoTag.class)).tag);
    }

    @Test
    public void transportEventCarriesItsNameAndPayload() {
        // INSTANCE is a static singleton shared by all tests; clearing it first makes getInstance
        // fail with IllegalStateException until initialize runs, whatever order the tests run in.
        TransportRuntime.INSTANCE = null;
        assertThrows(IllegalStateException.class, TransportRuntime::getInstance);
        TransportRuntime.initialize(RuntimeEnvironment.getApplication());
        TransportRuntime runtime = TransportRuntime.getInstance();
        assertSame(runtime, TransportRuntime.getInstance());

        TransportFactory event = runtime.newFactory(new UploadDestination("events", "key-1"));
        assertSame(runtime, event.runtime);
        assertEquals(UploadDestination.SUPPORTED_ENCODINGS, event.encodings);
        // Extras are the UTF-8 bytes of "1$", then the destination name, a backslash and the key,
        // so key "key-1" gives 1$events\key-1, and a null key leaves the text ending at the
        // backslash.
        assertArrayEquals("1$events\\key-1".getBytes(StandardCharsets.UTF_8), event.context.extras);
        assertEquals("1$events\\", new String(runtime.newFactory(new UploadDestination("events", null)).context.extras,
                StandardCharsets.UTF_8));
    }

    @Test
    public void componentNeedsAContext() {
        // Building without a Context fails only when build is called, and the message names
        // android.content.Context.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new AppComponentBuilder().build());
        assertEquals("android.content.Context must be set", e.getMessage());
    }
}
