/*
 * Checks the record messages Header and PageMessage, built by HeaderBuilder and FooterBuilder,
 * against protobuf-java. Bytes written by the local protobuf package must equal what Google's
 * CodedOutputStream writes for the same fields. Parsing must restore fields, presence bits and
 * unknown fields. Further tests cover merging, builders made with a parent, and the partial
 * message a parse failure carries.
 */
package app.records;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.InvalidProtocolBufferException;
import protobuf.MessageLite;

public class RecordMessagesTest {
    interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    /**
     * Gives the reference bytes: the lambda writes fields with protobuf-java, so each test spells
     * out the expected wire layout tag by tag.
     */
    static byte[] expected(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * Serializes with the local writer and also checks getSerializedSize against the bytes
     * actually written, so a size that disagrees fails here.
     */
    static byte[] write(MessageLite message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        protobuf.CodedOutputStream out = new protobuf.CodedOutputStream(bytes);
        message.writeTo(out);
        out.flush();
        assertEquals(bytes.size(), message.getSerializedSize());
        return bytes.toByteArray();
    }

    /**
     * Wraps the protobuf-java UTF-8 ByteString of the text as the local ByteString type the
     * messages hold.
     */
    static protobuf.ByteString text(String s) {
        return new protobuf.ByteString.LiteralByteString(ByteString.copyFromUtf8(s));
    }

    @Test
    public void headerRoundTripMatchesProtobufJava() throws IOException {
        HeaderBuilder builder = HeaderBuilder.create();
        // A negative int32 goes on the wire as a ten-byte varint, so this also checks sign
        // extension.
        builder.version = -3;
        builder.title = text("Title");
        builder.author = text("Ann");
        builder.summary = text("Sum");
        builder.timestamp = 1700000000123L;
        // 31 sets bits 0 to 4, one per field, so all five fields are written.
        builder.bitField0 = 31;
        byte[] bytes = write(builder.build());
        assertArrayEquals(expected(out -> {
            out.writeInt32(1, -3);
            out.writeBytes(2, ByteString.copyFromUtf8("Title"));
            out.writeBytes(3, ByteString.copyFromUtf8("Ann"));
            out.writeBytes(4, ByteString.copyFromUtf8("Sum"));
            out.writeFixed64(5, 1700000000123L);
        }), bytes);

        Header parsed = (Header) Header.parser.parseFrom(bytes, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
        assertEquals(31, parsed.bitField0);
        assertEquals(-3, parsed.version);
        assertEquals(text("Title"), parsed.title);
        assertEquals(text("Ann"), parsed.author);
        assertEquals(text("Sum"), parsed.summary);
        assertEquals(1700000000123L, parsed.timestamp);
    }

    @Test
    public void pageMessageRoundTripMatchesProtobufJava() throws IOException {
        FooterBuilder builder = FooterBuilder.create();
        builder.code = 300;
        builder.note = text("Body");
        // 5 sets bits 0 and 2, so code goes out as field 1 and note as field 3, while field 2 is
        // skipped.
        builder.bitField0 = 5;
        byte[] bytes = write(builder.build());
        assertArrayEquals(expected(out -> {
            out.writeInt32(1, 300);
            out.writeBytes(3, ByteString.copyFromUtf8("Body"));
        }), bytes);

        PageMessage parsed = (PageMessage) PageMessage.PARSER.parseFrom(bytes, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
        assertEquals(5, parsed.bitField0_);
        assertEquals(300, parsed.page_);
        // Field 2 was absent, so the parsed title is the shared EMPTY instance.
        assertSame(protobuf.ByteString.EMPTY, parsed.title_);
        assertEquals(text("Body"), parsed.content_);
    }

    @Test
    public void unknownFieldsSurviveParseWriteAndBuilderCopy() throws IOException {
        byte[] bytes = expected(out -> {
            out.writeInt32(1, 2);
            // Fields 9 and 12 are unknown to PageMessage and must come back byte for byte after
            // parse and write, and after a trip through toBuilder.
            out.writeFixed32(9, 77);
            out.writeBytes(12, ByteString.copyFromUtf8("kept"));
        });
        PageMessage parsed = (PageMessage) PageMessage.PARSER.parseFrom(bytes, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
        assertArrayEquals(bytes, write(parsed));
        assertArrayEquals(bytes, write(parsed.toBuilder().build()));
    }

    @Test
    public void mergeOverwritesOnlySetFields() {
        HeaderBuilder builder = HeaderBuilder.create();
        builder.version = 1;
        builder.title = text("old");
        builder.bitField0 = 3;
        HeaderBuilder other = HeaderBuilder.create();
        other.title = text("new");
        other.timestamp = 9L;
        // 18 marks title and timestamp. Merging adds those to the builder's bits 3, giving 19,
        // with title replaced and version kept.
        other.bitField0 = 18;
        builder.mergeFrom((Header) other.build());
        // The default instance has no bits set, so merging it changes nothing.
        builder.mergeFrom(Header.defaultInstance);
        Header merged = builder.buildPartial();
        assertEquals(19, merged.bitField0);
        assertEquals(1, merged.version);
        assertEquals(text("new"), merged.title);
        assertEquals(9L, merged.timestamp);
    }

    @Test
    public void builderMadeWithAParentStartsFromTheDefaults() {
        protobuf.GeneratedMessage.BuilderParent parent = new protobuf.GeneratedMessage.BuilderParent() {};
        // A builder given a parent starts from the defaults, with its string fields on the shared
        // EMPTY.
        Header header = (Header) new HeaderBuilder(parent).build();
        assertSame(protobuf.ByteString.EMPTY, header.title);
        assertSame(protobuf.ByteString.EMPTY, header.summary);
        PageMessage page = (PageMessage) new FooterBuilder(parent).build();
        assertSame(protobuf.ByteString.EMPTY, page.title_);
        assertSame(protobuf.ByteString.EMPTY, page.content_);
    }

    @Test
    public void malformedInputCarriesThePartAlreadyParsed() throws IOException {
        byte[] whole = expected(out -> {
            out.writeInt32(1, 4);
            out.writeBytes(2, ByteString.copyFromUtf8("Kept"));
            out.writeBytes(3, ByteString.copyFromUtf8("Lost"));
        });
        // Cutting the last 2 of 14 bytes leaves field 3 claiming 4 bytes with only 2 present.
        byte[] cut = Arrays.copyOf(whole, whole.length - 2);
        try {
            PageMessage.PARSER.parseFrom(cut, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
            fail();
        } catch (InvalidProtocolBufferException e) {
            // The exception carries the message built so far, which holds fields 1 and 2.
            PageMessage partial = (PageMessage) e.unfinishedMessage;
            assertEquals(4, partial.page_);
            assertEquals(text("Kept"), partial.title_);
        }

        FooterBuilder builder = FooterBuilder.create();
        try {
            builder.mergeFrom(CodedInputStream.newInstance(cut), ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
            fail();
        } catch (InvalidProtocolBufferException e) {
            // mergeFrom leaves the fields it read before the failure in the builder itself.
            assertEquals(4, builder.code);
            assertEquals(text("Kept"), builder.label);
        }

        // A stray end-group tag ends the message before the input does.
        try {
            // 8 is field 1 as a varint and is followed by the value 1; 12 is field 1 with wire
            // type 4.
            Header.parser.parseFrom(new byte[] {8, 1, 12}, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
            fail();
        } catch (InvalidProtocolBufferException e) {
            assertEquals(1, ((Header) e.unfinishedMessage).version);
        }
    }
}
