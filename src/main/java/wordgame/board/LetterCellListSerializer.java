/*
 * kotlinx.serialization serializer for LetterCellList that encodes only the boardSize integer. The
 * cells are not part of the encoded form, so a decoded list is always empty. The static block
 * builds a one-element descriptor in which boardSize is required. deserialize records the elements
 * it sees in a bitmask, which the LetterCellList constructor checks.
 */
package wordgame.board;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.json.JsonEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class LetterCellListSerializer implements GeneratedSerializer {
    public static final LetterCellListSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        LetterCellListSerializer serializer = new LetterCellListSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor listDescriptor = new PluginGeneratedSerialDescriptor("com.dralenia.wordgame.lars.business.LetterCellList", serializer, 1);
        // false marks boardSize as not optional; the bit check in the LetterCellList constructor
        // enforces this.
        listDescriptor.addElement("boardSize", false);
        descriptor = listDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor listDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(listDescriptor);
        // The result of decodeSequentially is ignored, so decoding always runs the
        // decodeElementIndex loop, which accepts fields in any order.
        composite.decodeSequentially();
        boolean processing = true;
        int boardSize = 0;
        int seen = 0;

        while (processing) {
            int elementIndex = composite.decodeElementIndex(listDescriptor);
            switch ((elementIndex)) {
                // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
                case -1:
                    processing = false;
                    break;
                case 0:
                    boardSize = composite.decodeIntElement(listDescriptor, 0);
                    // Bit 0 records that boardSize was present; input without it leaves seen at 0,
                    // and the constructor then reports the missing field.
                    seen |= 1;
                    break;
                default:
                    throw new UnknownFieldException(elementIndex);
            }
        }

        composite.endStructure(listDescriptor);
        return new LetterCellList(seen, boardSize);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LetterCellList list = (LetterCellList) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(list, "value");
        PluginGeneratedSerialDescriptor listDescriptor = descriptor;
        // The cast requires a JSON encoder; any other format fails here with ClassCastException.
        JsonEncoder composite = (JsonEncoder) encoder.beginStructure(listDescriptor);
        // boardSize is written even when encodeDefaults is off, because it has no default; e.g.
        // boardSize 5 encodes as {"boardSize":5}.
        composite.encodeIntElement(listDescriptor, 0, list.boardSize);
        composite.endStructure(listDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
