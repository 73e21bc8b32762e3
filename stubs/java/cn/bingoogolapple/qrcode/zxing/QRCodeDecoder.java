package cn.bingoogolapple.qrcode.zxing;

/** Stand-in for BGA-QRCode (not served): there is no decoder here, so no picture yields a code. */
public class QRCodeDecoder {

    public static String syncDecodeQRCode(String picturePath) {
        return null;
    }
}
