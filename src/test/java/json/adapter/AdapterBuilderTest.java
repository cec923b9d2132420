/*
 * Checks that AdapterBuilder.build turns an object whose methods carry Moshi's @ToJson and
 * @FromJson into a result whose adapter for Size writes and reads through those methods. It also
 * checks that an object without such methods makes build throw IllegalArgumentException.
 */
package json.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.ToJson;

import org.junit.Test;

/**
 * A Moshi built from an adapter object's @ToJson / @FromJson methods writes and reads through them.
 */
public class AdapterBuilderTest {

    static final class Size {
        final int width;
        final int height;

        Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    static final class SizeAdapter {
        @ToJson
        String toJson(Size size) {
            // For example, Size(320, 50) becomes the text 320x50, which the adapter then writes as
            // a quoted JSON string.
            return size.width + "x" + size.height;
        }

        @FromJson
        Size fromJson(String text) {
            // Splitting 320x50 on x gives the parts 320 and 50. Text that has no x yields a single
            // part, so reading parts[1] would throw.
            String[] parts = text.split("x");
            return new Size(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        }
    }

    @Test
    public void sizeRoundTripsThroughTheAdapterMethods() throws Exception {
        JsonAdapter<Size> adapter = AdapterBuilder.build(new SizeAdapter()).adapter(Size.class);

        String json = adapter.toJson(new Size(320, 50));
        Size back = adapter.fromJson(json);

        assertEquals("\"320x50\"", json);
        assertEquals(320, back.width);
        assertEquals(50, back.height);
        try {
            AdapterBuilder.build(new Object());
            fail("an adapter object without annotated methods is refused");
        } catch (IllegalArgumentException e) {
            // Only the start of the message is compared, so any text after that fixed prefix may
            // vary.
            assertTrue(e.getMessage().startsWith("Expected at least one @ToJson or @FromJson method"));
        }
    }
}
