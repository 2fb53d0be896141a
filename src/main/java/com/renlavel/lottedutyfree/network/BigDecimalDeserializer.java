/*
 * Gson deserializer that builds a BigDecimal from the element's string form, so quoted and
 * unquoted numbers both parse exactly and without a double round trip.
 */
package com.renlavel.lottedutyfree.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class BigDecimalDeserializer implements JsonDeserializer<BigDecimal> {
    @Override
    public BigDecimal deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)  {
        // Parse from the element's string value instead of its number value
        String valuetToDecode = json.getAsString();

        // An empty string maps to zero; any other non-numeric text makes the BigDecimal
        // constructor throw NumberFormatException.
        if (valuetToDecode == null || valuetToDecode.isEmpty()) {
            return BigDecimal.ZERO;
        }

        return new BigDecimal(valuetToDecode);
    }
}
