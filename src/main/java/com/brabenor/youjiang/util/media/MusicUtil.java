/*
 * Cuts a time range out of an audio file and writes the raw frames to a new file. clip picks the
 * last AAC ("audio/mp4a-latm") or MPEG ("audio/mpeg") track and seeks to the start. It then copies
 * one sample at a time until a sample's time passes the end by at least one second or the data
 * runs out. Before each AAC sample it writes a 7-byte ADTS header, built by addADTStoPacket from
 * the track's profile, sample-rate index and channel count; MPEG samples are written unchanged.
 */
package com.brabenor.youjiang.util.media;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * 音乐工具类
 *
 */

public class MusicUtil {
    public static   ChangeQuickRedirect changeQuickRedirect;

    /**
     * 100 * 1024 = 102,400 bytes, used both as the output stream's buffer size and as the capacity
     * of every per-sample read buffer.
     */
    private static final int SAMPLE_SIZE = 100 * 1024;
    //aac有adts头，7个字节
    private static int ADTS_SIZE = 7;

    /**
     * 音乐截取
     *
     * @param oldFile   源文件路径
     * @param newFile   输出文件路径
     * @param startTime 开始时间,单位毫秒
     * @param endTime   结束时间,单位毫秒
     * @return 未找到音轨时返回false
     */
    public static boolean clip(String oldFile, String newFile, long startTime, long endTime) {
        // When the patch proxy supports the call, its boxed Boolean is returned and no file is
        // touched.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{oldFile,newFile,startTime,endTime}, null, changeQuickRedirect, true, 8913, new Class[]{String.class,String.class,long.class,long.class}, Boolean.TYPE);
        if(proxyResult.isSupported){
            return (Boolean) proxyResult.result;
        }
        MediaExtractor mediaExtractor = null;
        BufferedOutputStream outputStream = null;
        try {
            //音频提取处理类
            mediaExtractor = new MediaExtractor();
            //设置数据源
            mediaExtractor.setDataSource(oldFile);
            String mime = null;
            // Stays -1 when no track has a matching MIME type, which makes clip return false
            // without creating the output file.
            int audioTrack = -1;
            // profile 代表编码器类型，如AAC LC、HE AAC等
            int profile = 2;
            //sampleRateIndex 代表采样率的索引
            int sampleRateIndex = 4;
            //channelCount 代表通道数，即单通道还是双通道
            int channelCount = 2;
            // 不中断遍历，取最后一个符合的音轨
            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                MediaFormat format = mediaExtractor.getTrackFormat(i);
                mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.equals("audio/mp4a-latm")) {
                    //采样率 -> ADTS采样率索引
                    final Map<Integer, Integer> map = new HashMap<Integer, Integer>();
                    map.put(96000, 0);
                    map.put(88200, 1);
                    map.put(64000, 2);
                    map.put(48000, 3);
                    map.put(44100, 4);
                    map.put(32000, 5);
                    map.put(24000, 6);
                    map.put(22050, 7);
                    map.put(16000, 8);
                    map.put(12000, 9);
                    map.put(11025, 10);
                    map.put(8000, 11);
                    if (format != null) {
                        profile = format.getInteger(MediaFormat.KEY_PROFILE);
                        // For example, a 44100 Hz track gives index 4 and a 48000 Hz track gives
                        // index 3.
                        sampleRateIndex = map.get(format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
                        channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    }
                    audioTrack = i;
                } else if (mime.equals("audio/mpeg")) {
                    audioTrack = i;
                }
            }
            int byteCount = 0;
            if (audioTrack >= 0) {
                //获得指定的音轨
                mediaExtractor.selectTrack(audioTrack);
                // The MIME type is read again because the loop's mime holds the last track's type,
                // which may not be the chosen track's.
                mime = mediaExtractor.getTrackFormat(audioTrack).getString(MediaFormat.KEY_MIME);
                long curTime = 0;

                outputStream = new BufferedOutputStream(new FileOutputStream(newFile), SAMPLE_SIZE);
                // Sample times are in microseconds, so milliseconds are multiplied by 1000; an
                // endTime of 30,000 gives 30,000,000.
                long endTimeTemp = endTime * 1000;
                //seekTo索引到指定的音频数据
                mediaExtractor.seekTo(startTime * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                while (true) {
                    ByteBuffer buffer = ByteBuffer.allocate(SAMPLE_SIZE);
                    //byteCount代表已经读的数据，size,offset指定的音轨数据
                    byteCount = mediaExtractor.readSampleData(buffer, 0);
                    //getSampleTime获取采样时间，这是一个时间戳的概念,是视频文件中对sample（帧文件）的一个偏移时间值
                    curTime = mediaExtractor.getSampleTime();
                    // The loop stops only once a sample is at least one second past the end. With
                    // an end of 30 s, a sample at 30.5 s is still written, while one at 31.0 s
                    // ends the loop.
                    if (curTime > endTimeTemp && curTime - endTimeTemp >= 1000 * 1000)
                        break;
                    // readSampleData returns a negative count at the end of the stream, which ends
                    // the loop.
                    if (byteCount <= 0)
                        break;
                    byte[] fileBuffer = null;
                    if (mime.equals("audio/mp4a-latm")){
                        // The header fills offsets 0–6 and the payload is copied in after it; a
                        // 371-byte sample becomes a 378-byte frame whose length field says 378.
                        fileBuffer = new byte[byteCount + ADTS_SIZE];
                        addADTStoPacket(fileBuffer, byteCount + ADTS_SIZE, profile,sampleRateIndex, channelCount);
                        buffer.get(fileBuffer, ADTS_SIZE, byteCount);
                    }else  if(mime.equals("audio/mpeg")){
                        fileBuffer = new byte[byteCount];
                        buffer.get(fileBuffer, 0, byteCount);
                    }
                    // fileBuffer is set on every path, because the selected track is always one of
                    // these two MIME types.
                    outputStream.write(fileBuffer);
                    //开始下一帧
                    mediaExtractor.advance();
                }
                outputStream.flush();
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block runs on every return, and after a caught IOException, which falls
            // through to return false, so the extractor is always released and the stream closed.
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 添加ADTS头
     *
     * @param packet    待写入的数据包
     * @param packetLen 数据包长度(含ADTS头)
     */
    private static void addADTStoPacket(byte[] packet, int packetLen, int profile, int freqIdx, int chanCfg) {
        // fill in ADTS data
        // 帧同步标识一个帧的开始 固定为0xFFFoffset：0,长度12bit
        packet[0] = (byte) 0xFF;
        // 帧同步标识一个帧的开始 固定为0xF 	 后接1位(0)，表示MPEG标识符， 还剩两位（0）offset：12
        packet[1] = (byte) 0xF1;
        // 表示使用哪个级别的AAC
        packet[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
        // packetLen is the 13-bit frame length. Bits 12–11 go here after the low two channel bits,
        // bits 10–3 go into packet[4], and bits 2–0 go into the top of packet[5]. For 378 with two
        // channels this gives 0x80, 0x2F and 0x5F.
        packet[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        // The low five bits set here and the top six of packet[6] form the 11-bit buffer fullness
        // 0x7FF. The last two bits are zero, meaning one raw data block per frame.
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }



}
