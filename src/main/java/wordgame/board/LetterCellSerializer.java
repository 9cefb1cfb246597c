package wordgame.board;

import builtins.BuiltinSerializers;

import codec.CompositeDecoder;
import codec.Decoder;
import codec.Encoder;

import core.Serializer;
import core.UnknownFieldException;

import descriptors.SerialDescriptor;

import json.JsonStreamEncoder;

import runtime.Checks;

import serialization.BooleanSerializer;
import serialization.CharSerializer;
import serialization.GeneratedSerialDescriptor;
import serialization.GeneratedSerializer;
import serialization.SerializerArrays;

import settings.JsonSettings;

/**
 * Serializer for LetterCell with three optional elements: locked, state and letter.
 */
public final class LetterCellSerializer implements GeneratedSerializer {
    public static final LetterCellSerializer INSTANCE;
    public static final GeneratedSerialDescriptor descriptor;

    static {
        LetterCellSerializer serializer = new LetterCellSerializer();
        INSTANCE = serializer;
        GeneratedSerialDescriptor cellDescriptor = new GeneratedSerialDescriptor("com.dralenia.wordgame.lars.business.LetterCell", serializer, 3);
        // The true flag marks each element optional, so missing fields take defaults.
        cellDescriptor.addElement("locked", true);
        cellDescriptor.addElement("state", true);
        cellDescriptor.addElement("letter", true);
        descriptor = cellDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{BooleanSerializer.INSTANCE,
            BuiltinSerializers.nullable(LetterCell.LETTER_SERIALIZERS[1]),
            BuiltinSerializers.nullable(CharSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Checks.checkParameterNotNull("decoder", decoder);
        GeneratedSerialDescriptor cellDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(cellDescriptor);
        Serializer[] serializers = LetterCell.LETTER_SERIALIZERS;
        // The return value is ignored, so decoding always goes through the index loop below.
        composite.decodeSequentially();
        boolean processing = true;
        Object state = null;
        Object letter = null;
        // Bitmask of decoded fields: 1 is locked, 2 is state, 4 is letter.
        int seen = 0;
        boolean locked = false;

        while (processing) {
            int elementIndex = composite.decodeElementIndex(cellDescriptor);
            switch ((elementIndex)) {
                // -1 marks the end of the structure.
                case -1:
                    processing = false;
                    break;
                case 0:
                    locked = composite.decodeBooleanElement(cellDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // The previous value is passed in so a repeated key replaces it.
                    state = composite.decodeNullableSerializableElement(cellDescriptor, 1, serializers[1], state);
                    seen |= 2;
                    break;
                case 2:
                    letter = composite.decodeNullableSerializableElement(cellDescriptor, 2, CharSerializer.INSTANCE, letter);
                    seen |= 4;
                    break;
                default:
                    // Indices outside 0 to 2 are rejected instead of skipped.
                    throw new UnknownFieldException(elementIndex);
            }
        }

        composite.endStructure(cellDescriptor);
        LetterCell cell = new LetterCell();
        // Absent fields get their declared defaults: false for locked, null for the others.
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
        Checks.checkParameterNotNull("encoder", encoder);
        Checks.checkParameterNotNull("value", cell);
        GeneratedSerialDescriptor cellDescriptor = descriptor;
        // Assumes a JSON stream encoder; any other Encoder throws ClassCastException.
        JsonStreamEncoder composite = ((JsonStreamEncoder) encoder).beginStructure(cellDescriptor);
        LetterCellCompanion companion = LetterCell.Companion;
        JsonSettings settings = composite.configuration;
        // Default values are omitted unless encodeDefaults is set, which matches the optional
        // elements on decode.
        if (settings.encodeDefaults || cell.locked) {
            boolean locked = cell.locked;
            composite.encodeElement(cellDescriptor, 0);
            composite.encodeBoolean(locked);
        }

        if (settings.encodeDefaults || cell.state != null) {
            composite.encodeNullableSerializableElement(cellDescriptor, 1, LetterCell.LETTER_SERIALIZERS[1], cell.state);
        }

        if (settings.encodeDefaults || cell.letter != null) {
            composite.encodeNullableSerializableElement(cellDescriptor, 2, CharSerializer.INSTANCE, cell.letter);
        }

        composite.endStructure(cellDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }
}
