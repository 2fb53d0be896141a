/*
 * Encrypts a byte array in 16-byte blocks with a key schedule supplied by the caller. The data is
 * zero-padded and split, and each block goes through KeySchedule.encryptBlock. Each output is then
 * XORed with the previous plaintext block, and the pieces are joined with trailing zero bytes
 * removed.
 */
package app.crypto;

import java.util.ArrayList;
import java.util.List;

public abstract class BlockCipher {
    private static void xorInPlace(byte[] block, byte[] previous) {
        for (int i = 0; i < 16; i++) {
            block[i] = Integer.valueOf(block[i] ^ previous[i]).byteValue();
        }
    }

    // Zero-pads the data to a multiple of 16 bytes and splits it into 16-byte blocks
    private static List splitBlocks(byte[] data) {
        List blocks = new ArrayList();
        int dataLen = data.length;
        // For example, 20 bytes get 12 padding bytes, giving 32 bytes and two blocks. A length
        // that is a multiple of 16 gets none, and empty data gives no blocks and an empty result.
        int padding = dataLen % 16 != 0 ? 16 - dataLen % 16 : 0;
        byte[] block = new byte[16];
        byte[] paddedData = new byte[dataLen + padding];

        for (int i = 0; i < dataLen; i++) {
            paddedData[i] = data[i];
        }
        int j = 0;
        for (int i = 0; i < (dataLen + padding); i++) {
            block[j] = paddedData[i];
            j++;
            // A block is stored after every sixteenth byte, and a new array is started so stored
            // blocks are not overwritten.
            if (((i + 1) % 16) == 0 && i != 0) {
                blocks.add(block);
                block = new byte[16];
                j = 0;
            }
        }
        return blocks;
    }

    // Each encrypted block is XORed with the previous plain block, the first one with a fixed IV
    public static byte[] encrypt(byte[] data, int[] keySchedule) {
        List blocks = splitBlocks(data);
        List encryptedBlocks = new ArrayList();
        byte[] ivBytes = "1234567890123456".getBytes();
        byte[] prevBlock = ivBytes;

        for (int i = 0; i < blocks.size(); i++) {
            byte[] block = (byte[]) blocks.get(i);
            byte[] encryptedBlock = new byte[16];
            KeySchedule.encryptBlock(block, keySchedule, encryptedBlock);
            BlockCipher.xorInPlace(encryptedBlock, prevBlock);
            encryptedBlocks.add(encryptedBlock);
            // The next output is XORed with this plaintext block, not with this block's output.
            prevBlock = block;
        }
        byte[] result = BlockCipher.joinBlocks(encryptedBlocks);
        return result;
    }

    // Concatenates the blocks and strips trailing zero bytes
    private static byte[] joinBlocks(List blocks) {
        byte[] data = new byte[blocks.size()*16];
        for (int i = 0; i < blocks.size(); i++) {
            byte[] block = (byte[]) blocks.get(i);
            for (int j = 0; j < block.length; j++) {
                data[i*16+j] = block[j];
            }
        }
        int trailerSize = 0;
        // Zero bytes are counted back from the end, so a result whose last output bytes are zero
        // comes back shorter than blocks.size() times 16.
        for (int i = data.length; i>0 && data[i-1] == 0; i--) {
            trailerSize++;
        }
        byte[] result = new byte[data.length - trailerSize];
        for (int i = 0; i<result.length; i++) {
            result[i] = data[i];
        }
        return result;
    }

}
