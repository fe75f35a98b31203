package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

/** Stand-in for DataFixerUpper's Codec: a value to JSON and back. */
public interface Codec<A> {
    Codec<Long> LONG = new Codec<>() {
        @Override
        public JsonElement encode(Long value) {
            return new JsonPrimitive(value);
        }

        @Override
        public Long decode(JsonElement json) {
            // Bad input throws in this stub, where DataFixerUpper's codecs report a failed
            // DataResult instead.
            return json.getAsLong();
        }
    };

    JsonElement encode(A value);

    A decode(JsonElement json);

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public JsonElement encode(S value) {
                return self.encode(from.apply(value));
            }

            @Override
            public S decode(JsonElement json) {
                return to.apply(self.decode(json));
            }
        };
    }
}
