/*
 * Serializable holder for one boolean query outcome, set up for kotlinx.serialization. Code builds
 * instances with the public constructor. The hidden constructor, which takes a seen bitmask, is
 * the one the nested serializer calls after decoding, and it rejects input that never supplied
 * result. The nested serializer describes a single required element named result, and
 * Companion.serializer returns its singleton.
 */
package com.welredor.queryengine.queries;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class QueryResult {
	@NotNull
	public static final QueryResult.Companion Companion = new QueryResult.Companion();
	public final boolean result;
	
	@kotlin.Deprecated(
			level = DeprecationLevel.HIDDEN,
			message = "This synthesized declaration should not be used directly",
			replaceWith = @ReplaceWith(
					expression = "",
					imports = {}
			)
	)
	public QueryResult(int seen0, boolean result) {
		// Bit 0 of seen0 records that result was decoded. When it is clear, as with seen0 = 0 for
		// input with no result field, a missing-field exception is thrown.
		if (1 != (seen0 & 1)) {
			PluginExceptionsKt.throwMissingFieldException(seen0, 1, QueryResult.QueryResultSerializer.descriptor);
			throw null;
		}
		this.result = result;
	}
	
	@Override
	@NotNull
	public final String toString() {
		// Produces text such as QueryResult(result=true).
		return new StringBuilder("QueryResult(result=").append(this.result).append(')').toString();
	}
	
	public QueryResult(boolean result) {
		this.result = result;
	}
	
	@Override
	public final boolean equals(Object other) {
		// Two results are equal exactly when their booleans match; null and any other type compare
		// unequal.
		if (this == other) {
			return true;
		} else if (!(other instanceof QueryResult)) {
			return false;
		} else {
			QueryResult otherResult = (QueryResult)other;
			return this.result == otherResult.result;
		}
	}
	
	@Override
	public final int hashCode() {
		// Equal results hash alike: true gives 1 and false gives 0.
		boolean value = this.result;
		return value ? 1 : (value ? 1 : 0);
	}
	
	/**
	 * Serializer with one element, index 0, that holds the boolean result.
	 */
	@kotlin.Deprecated(
			level = DeprecationLevel.HIDDEN,
			message = "This synthesized declaration should not be used directly",
			replaceWith = @ReplaceWith(
					expression = "",
					imports = {}
			)
	)
	public static final class QueryResultSerializer implements GeneratedSerializer {
		@NotNull
		public static final QueryResult.QueryResultSerializer INSTANCE;
		public static final PluginGeneratedSerialDescriptor descriptor;
		
		@Override
		@NotNull
		public final KSerializer<?>[] childSerializers() {
			// Element serializers are listed in descriptor order: index 0 uses the boolean
			// serializer.
			return new KSerializer[]{BooleanSerializer.INSTANCE};
		}
		
		@Override
		@NotNull
		public final KSerializer<?>[] typeParametersSerializers() {
			// QueryResult has no type parameters, so an empty array is returned.
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}
		
		@Override
		public final Object deserialize(Decoder decoder) {
			PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
			CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
			boolean reading = true;
			int seen0 = 0;
			boolean result = false;
			while (reading) {
				// Element indices are read until -1 (CompositeDecoder.DECODE_DONE). Index 0 reads
				// result and sets seen0; any other index throws UnknownFieldException.
				int index = compositeDecoder.decodeElementIndex(serialDescriptor);
				if (index != -1) {
					if (index != 0) {
						throw new UnknownFieldException(index);
					}
					result = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
					seen0 = 1;
					continue;
				}
				reading = false;
			}
			
			compositeDecoder.endStructure(serialDescriptor);
			// Passing seen0 lets the constructor reject input where result never appeared, rather
			// than quietly keeping false.
			return new QueryResult(seen0, result);
		}
		
		@Override
		public final void serialize(Encoder encoder, Object value) {
			QueryResult queryResult = (QueryResult)value;
			PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
			CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
			// result is written at index 0, matching the descriptor's single element.
			compositeEncoder.encodeBooleanElement(serialDescriptor, 0, queryResult.result);
			compositeEncoder.endStructure(serialDescriptor);
		}
		
		@Override
		@NotNull
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}
		
		static {
			// The descriptor takes INSTANCE as its serializer, so INSTANCE is assigned first.
			// addElement with false marks result as not optional, which is what makes the seen0
			// check apply.
			INSTANCE = new QueryResult.QueryResultSerializer();
			descriptor = new PluginGeneratedSerialDescriptor("com.welredor.queryengine.queries.QueryResult", INSTANCE, 1);
			descriptor.addElement("result", false);
		}
	}
	
	public static final class Companion {
		@NotNull
		public final KSerializer<QueryResult> serializer() {
			return QueryResult.QueryResultSerializer.INSTANCE;
		}
	}
}
