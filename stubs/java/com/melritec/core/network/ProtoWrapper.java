// Stand-in for the maker's protobuf envelope of "application/proto" responses (its generated code
// is not published): message ProtoResponse { int32 code = 1; string message = 2;
// google.protobuf.Any data = 3; }, read from the protobuf wire format.
package com.melritec.core.network;

import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtoWrapper {

    private ProtoWrapper() {
    }

    public static final class ProtoResponse {
        private int code;
        private String message = "";
        private Any data = Any.getDefaultInstance();

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public Any getData() {
            return data;
        }

        public static ProtoResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            ProtoResponse response = new ProtoResponse();
            CodedInputStream input = CodedInputStream.newInstance(bytes);
            try {
                for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                    switch (tag >>> 3) {
                        case 1: response.code = input.readInt32(); break;
                        case 2: response.message = input.readString(); break;
                        case 3: response.data = Any.parseFrom(input.readBytes()); break;
                        // Fields of other numbers are skipped and dropped in this stub, unlike
                        // protobuf-generated messages, which keep unknown fields so they survive
                        // re-serialising.
                        default: input.skipField(tag);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            return response;
        }
    }
}
