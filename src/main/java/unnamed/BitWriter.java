/*
 * Fixed-size buffer holding one flag per byte, each 0 or 1; writeBits fills it in runs and repeat
 * stretches it.
 */
package unnamed;

public final class BitWriter {
    public final byte[] data;
    public int writePosition;

    public BitWriter(int length){
        this.data = new byte[length];
        this.writePosition = 0;
    }

    /**
     * Writes count copies starting at writePosition and advances it; writing past the array end
     * throws ArrayIndexOutOfBoundsException.
     */
    public void writeBits(boolean bit, int count) {
        for(int i=0; i < count; i++, writePosition++){
            setBit(writePosition, bit);
        }
    }

    /**
     * Repeats every byte n times in a row, e.g. {1,0} with n = 3 gives {1,1,1,0,0,0}.
     */
    public byte[] repeat(int n) {
        byte[] result = new byte[data.length * n];
        for(int i=0; i < result.length; i++){
            result[i] = data[i/n];
        }
        return result;
    }

    public final void setBit(int index, boolean v){
        data[index] = (byte) (v ? 1 : 0);
    }
}
