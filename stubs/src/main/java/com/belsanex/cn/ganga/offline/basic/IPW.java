// Stand-in for the billing SDK's record writer: big-endian numbers and length-prefixed UTF-8 text.
package com.belsanex.cn.ganga.offline.basic;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class IPW {
	private final ByteBuffer buffer = ByteBuffer.allocate(4096);

	public void writeI16(int value) {
		buffer.putShort((short) value);
	}

	public void writeI32(int value) {
		buffer.putInt(value);
	}

	public void writeU32(long value) {
		buffer.putInt((int) value);
	}

	public void writeI64(long value) {
		buffer.putLong(value);
	}

	public void writeUTF8WithLength(String text, int lengthBytes) {
		byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
		for (int i = lengthBytes - 1; i >= 0; i--) {
			buffer.put((byte) (utf8.length >>> (8 * i)));
		}
		buffer.put(utf8);
	}

	public void writeI32At(int value, int offset) {
		buffer.putInt(offset, value);
	}

	public int getLength() {
		return buffer.position();
	}

	public byte[] toByteArray() {
		return Arrays.copyOf(buffer.array(), buffer.position());
	}
}
