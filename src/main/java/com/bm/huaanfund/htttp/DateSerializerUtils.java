/*
 * Writes a Date as a JSON number of epoch milliseconds, the same form DateDeserializerUtils reads
 * back; GsonRequest registers both.
 */
package com.bm.huaanfund.htttp;

import com.edog.ELibrary;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public class DateSerializerUtils implements JsonSerializer<Date> {
    static {
        ELibrary.getLibrary().i1("NjYy");
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc,
                                 JsonSerializationContext context) {
                return new JsonPrimitive(src.getTime());
    }
}
