/*
 * Holds one ad slot size as width, height and a fluid-height flag, and reads a list of such sizes
 * from a JSON array of objects through an android.util.JsonReader positioned at the array's start.
 */
package ads;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AdSizeSpec {
    public final int height;
    public final boolean isFluid;
    public final int width;

    public AdSizeSpec(int width, int height, boolean isFluid) {
        this.width = width;
        this.height = height;
        this.isFluid = isFluid;
    }

    /**
     * Consumes the whole array and returns one AdSizeSpec per object, in input order; an empty
     * array gives an empty list.
     */
    public static List parseAdSizes(JsonReader jsonReader) throws IllegalStateException, IOException, NumberFormatException {
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            // Keys missing from an object keep these defaults, so {"width":320} yields width 320,
            // height 0, not fluid.
            int width = 0;
            int height = 0;
            boolean fluid = false;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                if ("width".equals(nextName)) {
                    width = jsonReader.nextInt();
                } else if ("height".equals(nextName)) {
                    height = jsonReader.nextInt();
                } else if ("is_fluid_height".equals(nextName)) {
                    fluid = jsonReader.nextBoolean();
                } else {
                    // Unknown keys have their whole value skipped, nested or not, so the reader
                    // stays on the next name.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            arrayList.add(new AdSizeSpec(width, height, fluid));
        }
        jsonReader.endArray();
        return arrayList;
    }
}
