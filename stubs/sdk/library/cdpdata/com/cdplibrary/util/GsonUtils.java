package library.cdpdata.com.cdplibrary.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import library.cdpdata.com.cdplibrary.bean.BaseModel;

/** Stand-in for the cdpdata identity-verification SDK's GsonUtils (not served by any registry). */
public class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();

    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Parses a response envelope; its "data" member is read as dataClass. Gives null when the
     * text is not a JSON object.
     */
    public BaseModel fromJson(String json, Class<?> dataClass) {
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonObject object = root.getAsJsonObject();
            BaseModel model = new BaseModel();
            if (object.has("data") && !object.get("data").isJsonNull()) {
                model.data = gson.fromJson(object.get("data"), dataClass);
            }
            return model;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
