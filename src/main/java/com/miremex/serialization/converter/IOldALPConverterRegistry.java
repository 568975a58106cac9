/*
 * Declares a registry of old-model converters: its lowest convertible version, a factory for
 * conversion contexts built from excluded model UIDs and a serializer context, and suppliers for
 * every converter.
 */
package com.miremex.serialization.converter;

import com.miremex.serialization.ALPVersion;
import com.miremex.serialization.IOMSerializerContext;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

public interface IOldALPConverterRegistry {

    ALPVersion MIN_CONVERTIBLE_VERSION_FOR_AL9 = ALPVersion.ALP_VERSION_830;

    ALPVersion getMinConvertibleVersion();

    IOldALPConverterContext newContext(Set<String> excludedModelUids, IOMSerializerContext burridedSerializerContext);

    List<? extends Supplier<? extends IOldModelConverterInfo>> getAllConverters();
}
