/*
 * kotlinx.serialization serializer for LetterCell over three optional elements: locked (Boolean),
 * state (nullable LetterState through the enum serializer in LetterCell.LETTER_SERIALIZERS) and
 * letter (nullable Char). deserialize accepts elements in any order, records each in a bitmask,
 * and fills missing ones with false or null. serialize writes through a JsonEncoder and omits
 * elements equal to those same defaults unless encodeDefaults is on, so an omitted element decodes
 * back to the value it had.
 */
package wordgame.board;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.json.JsonEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.CharSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.json.JsonConfiguration;

public final class LetterCellSerializer implements GeneratedSerializer {
    public static final LetterCellSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        LetterCellSerializer serializer = new LetterCellSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor cellDescriptor = new PluginGeneratedSerialDescriptor("com.dralenia.wordgame.lars.business.LetterCell", serializer, 3);
        // true marks each element optional, so input may leave out any of them.
        cellDescriptor.addElement("locked", true);
        cellDescriptor.addElement("state", true);
        cellDescriptor.addElement("letter", true);
        descriptor = cellDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the element indexes 0, 1 and 2 added to the descriptor.
        return new KSerializer[]{BooleanSerializer.INSTANCE,
            BuiltinSerializersKt.getNullable(LetterCell.LETTER_SERIALIZERS[1]),
            BuiltinSerializersKt.getNullable(CharSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor cellDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(cellDescriptor);
        KSerializer[] serializers = LetterCell.LETTER_SERIALIZERS;
        // As with the list serializer, the result is ignored and the loop below does all decoding.
        composite.decodeSequentially();
        boolean processing = true;
        Object state = null;
        Object letter = null;
        int seen = 0;
        boolean locked = false;

        while (processing) {
            int elementIndex = composite.decodeElementIndex(cellDescriptor);
            switch ((elementIndex)) {
                case -1:
                    processing = false;
                    break;
                case 0:
                    locked = composite.decodeBooleanElement(cellDescriptor, 0);
                    // Bits 1, 2 and 4 record locked, state and letter as seen.
                    seen |= 1;
                    break;
                case 1:
                    state = composite.decodeNullableSerializableElement(cellDescriptor, 1, serializers[1], state);
                    seen |= 2;
                    break;
                case 2:
                    letter = composite.decodeNullableSerializableElement(cellDescriptor, 2, CharSerializer.INSTANCE, letter);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(elementIndex);
            }
        }

        composite.endStructure(cellDescriptor);
        // Fields are assigned directly, not through setLetter or setState, so no property-change
        // notification fires while decoding.
        LetterCell cell = new LetterCell();
        // Unseen elements get the defaults that serialize omits; e.g. {"letter":"A"} yields an
        // unlocked cell with letter A and no state.
        if ((seen & 1) == 0) {
            cell.locked = false;
        } else {
            cell.locked = locked;
        }
        if ((seen & 2) == 0) {
            cell.state = null;
        } else {
            cell.state = (LetterState) state;
        }
        if ((seen & 4) == 0) {
            cell.letter = null;
        } else {
            cell.letter = (Character) letter;
        }

        return cell;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LetterCell cell = (LetterCell) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(cell, "value");
        PluginGeneratedSerialDescriptor cellDescriptor = descriptor;
        JsonEncoder composite = (JsonEncoder) encoder.beginStructure(cellDescriptor);
        // encodeDefaults decides whether default-valued elements are written; with it off, a new
        // cell encodes as {}.
        JsonConfiguration settings = composite.getJson().getConfiguration();
        if (settings.getEncodeDefaults() || cell.locked) {
            boolean locked = cell.locked;
            composite.encodeBooleanElement(cellDescriptor, 0, locked);
        }

        if (settings.getEncodeDefaults() || cell.state != null) {
            // The enum serializer writes the constant's name, e.g. "IN_WORD"; with encodeDefaults
            // on, a null state is written as null.
            composite.encodeNullableSerializableElement(cellDescriptor, 1, LetterCell.LETTER_SERIALIZERS[1], cell.state);
        }

        if (settings.getEncodeDefaults() || cell.letter != null) {
            // A letter 'A' is written as "A"; with encodeDefaults on, a null letter is written as
            // null.
            composite.encodeNullableSerializableElement(cellDescriptor, 2, CharSerializer.INSTANCE, cell.letter);
        }

        composite.endStructure(cellDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
