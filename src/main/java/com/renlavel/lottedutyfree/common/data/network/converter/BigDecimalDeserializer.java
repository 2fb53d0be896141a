/*
 * Gson deserializer that reads a JSON value's string form as a BigDecimal, so "12.50" keeps its
 * scale as 12.50.
 */
package com.renlavel.lottedutyfree.common.data.network.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class BigDecimalDeserializer implements JsonDeserializer {
    @Override
    public BigDecimal deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String s = json.getAsString();
        // An empty string yields BigDecimal.ZERO; non-numeric text makes the constructor throw
        // NumberFormatException.
        if (s == null || s.isEmpty()) {
            return BigDecimal.ZERO;
        }

        return new BigDecimal(s);
    }
}
