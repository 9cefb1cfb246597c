package wordgame.board;

import codec.CompositeDecoder;
import codec.Decoder;
import codec.Encoder;

import core.Serializer;
import core.UnknownFieldException;

import descriptors.SerialDescriptor;

import json.JsonStreamEncoder;

import runtime.Checks;

import serialization.GeneratedSerialDescriptor;
import serialization.GeneratedSerializer;
import serialization.IntSerializer;
import serialization.SerializerArrays;

/**
 * Serializes only boardSize; the cells themselves are never written.
 */
public final class LetterCellListSerializer implements GeneratedSerializer {
    public static final LetterCellListSerializer INSTANCE;
    public static final GeneratedSerialDescriptor descriptor;

    static {
        LetterCellListSerializer serializer = new LetterCellListSerializer();
        INSTANCE = serializer;
        GeneratedSerialDescriptor listDescriptor = new GeneratedSerialDescriptor("com.dralenia.wordgame.lars.business.LetterCellList", serializer, 1);
        // false marks boardSize as required; the LetterCellList constructor enforces this.
        listDescriptor.addElement("boardSize", false);
        descriptor = listDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{(Serializer) IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Checks.checkParameterNotNull("decoder", decoder);
        GeneratedSerialDescriptor listDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(listDescriptor);
        composite.decodeSequentially();
        boolean processing = true;
        int size = 0;
        int index = 0;

        while (processing) {
            int elementIndex = composite.decodeElementIndex(listDescriptor);
            switch ((elementIndex)) {
                case -1:
                    processing = false;
                    break;
                case 0:
                    size = composite.decodeIntElement(listDescriptor, 0);
                    // Records that boardSize was seen, for the required-field check.
                    index |= 1;
                    break;
                default:
                    throw new UnknownFieldException(elementIndex);
            }
        }

        composite.endStructure(listDescriptor);
        // Passes the seen mask so a missing boardSize throws.
        return new LetterCellList(index, size);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LetterCellList list = (LetterCellList) value;
        Checks.checkParameterNotNull("encoder", encoder);
        Checks.checkParameterNotNull("value", list);
        GeneratedSerialDescriptor listDescriptor = descriptor;
        JsonStreamEncoder composite = ((JsonStreamEncoder) encoder).beginStructure(listDescriptor);
        composite.encodeIntElement(0, list.boardSize, listDescriptor);
        composite.endStructure(listDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }
}
