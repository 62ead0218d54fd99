/*
 * Turns a JSON number holding epoch milliseconds into a Date; GsonRequest registers it for Date
 * fields.
 */
package com.bm.huaanfund.htttp;

import com.edog.ELibrary;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Json反序列化的时候处理时间
 */
public class DateDeserializerUtils implements JsonDeserializer<Date> {
    static {
        ELibrary.getLibrary().i1("NjYx");
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT,
                            JsonDeserializationContext context) throws JsonParseException {
                // A non-primitive element fails in getAsJsonPrimitive, and a non-numeric string
                // fails in getAsLong.
                return new Date(json.getAsJsonPrimitive().getAsLong());
    }
}
