// Stand-in for the stream writer of Firebase's JSON data encoder (firebase-encoders-json, not
// served): write(...) puts the object into the writer as JSON, through Gson.
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonStreamWriter {
    public final Writer writer;
    private final JsonWriter jsonWriter;
    private final Gson gson;

    public JsonStreamWriter(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.jsonWriter = new JsonWriter(writer);
        GsonBuilder builder = new GsonBuilder();
        if (!ignoreNullValues) {
            builder.serializeNulls();
        }
        this.gson = builder.create();
    }

    public JsonStreamWriter write(Object object) throws IOException {
        gson.toJson(gson.toJsonTree(object), jsonWriter);
        return this;
    }

    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
