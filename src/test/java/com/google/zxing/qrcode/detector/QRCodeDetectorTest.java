package com.google.zxing.qrcode.detector;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.Decoder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The moved copy of the QR detector (QRCodeDetector), called as a caller would, without Android. */
public class QRCodeDetectorTest {

    // job L-1
    @Test
    public void detectsQrCodeAndSamplesItsBits() throws Exception {
        String text = "http://api.service.example:8084/qrcode/confirm?id=42";
        BitMatrix image = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);

        DetectorResult result = new QRCodeDetector(image).detect();

        // version 3 or more: three finder patterns plus the alignment pattern, as zxing's own detector finds
        DetectorResult expected = new Detector(image).detect();
        assertEquals(4, result.getPoints().length);
        for (int i = 0; i < 4; i++) {
            assertEquals(expected.getPoints()[i], result.getPoints()[i]);
        }
        assertEquals(text, new Decoder().decode(result.getBits()).getText());

        try {
            new QRCodeDetector(new BitMatrix(300, 300)).detect();
            fail("an empty image has no code");
        } catch (NotFoundException expectedException) {
            // no finder patterns
        }
    }
}
