/*
 * Custom Gson deserializer that turns a JSON object keyed by category name into an
 * AutoWordCateMap, with one AutoWordCate per key, in the object's iteration order. Wherever it is
 * registered for AutoWordCateMap, it replaces reflective mapping, so the field's "autoWordCateMap"
 * serialized name plays no part when reading.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AutoWordCateMapAdapter implements JsonDeserializer<AutoWordCateMap> {
    @Override
    public AutoWordCateMap deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        AutoWordCateMap autoWordCateMap = new AutoWordCateMap();
        // Gson throws IllegalStateException here if the element is not a JSON object. An empty
        // object yields an empty category list rather than null.
        JsonObject jsonObject = json.getAsJsonObject();

        ArrayList<AutoWordCate> cateList = new ArrayList<>();

        // The anonymous TypeToken subclass keeps the ArrayList<AutoWordItem> element type, which a
        // plain ArrayList.class would lose to erasure.
        Type listType = new TypeToken<ArrayList<AutoWordItem>>() {
        }.getType();

        // Each key of the object is a category name mapped to its item list
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            // Delegating to the context applies the same Gson settings as the rest of the parse.
            // For example, {"bags":[{"keyword":"x"}],"shoes":[]} yields two categories, "bags"
            // with one item and "shoes" with none.
            List<AutoWordItem> items = context.deserialize(entry.getValue(), listType);
            AutoWordCate autoWordCate = new AutoWordCate();
            autoWordCate.setName(entry.getKey());
            autoWordCate.setItems(items);
            cateList.add(autoWordCate);
        }

        autoWordCateMap.autoWordCateMap = cateList;
        return autoWordCateMap;
    }
}
