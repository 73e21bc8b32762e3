/*
 * Collects recorded video segments as an ordered list of file paths and joins them into one file
 * with FFmpeg. addVideo appends a path, delVideo undoes the last segment and deletes its file, and
 * reset deletes every segment file and empties the list. mergeVideo writes a concat list to the
 * external cache and starts FFmpeg asynchronously; the listener receives the outcome, and the list
 * and segment files are left as they were.
 */
package com.brabenor.youjiang.module.videoedit;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.util.ListUtil;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class RecordVideoContainer{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Recording order, which becomes the concat order in mergeVideo.
     */
    private ArrayList<String> listVideo=new ArrayList<>();

    public void addVideo(String filePath){
        if (PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 7677, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        listVideo.add(filePath);
    }

    public void delVideo(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7678, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Precondition: the list is non-empty, since on an empty list remove(-1) throws
        // IndexOutOfBoundsException.
        String oldPath=listVideo.remove(listVideo.size()-1);
        File oldFile=new File(oldPath);
        if(oldFile.exists()){
            oldFile.delete();
        }
    }

    public void mergeVideo(String saveVideoKey,RxFFmpegInvoke.IFFmpegListener listener)throws IOException{
        if (PatchProxy.proxy(new Object[]{saveVideoKey, listener}, this, changeQuickRedirect, false, 7679, new Class[]{String.class, RxFFmpegInvoke.IFFmpegListener.class}, Void.TYPE).isSupported) {
            return;
        }
        //1.生成txt
        String savePath=YJLibrary.getInstance().getContext().getExternalCacheDir() + File.separator + "videoPath.txt";
        File saveFile=new File(savePath);
        // An old list file is deleted and rewritten; when there is none, the cache folder is
        // created first so FileOutputStream can open the file.
        if(saveFile.exists()){
            saveFile.delete();
        }else{
            saveFile.getParentFile().mkdirs();
        }
        FileOutputStream fos=new FileOutputStream(saveFile);
        StringBuilder sb=new StringBuilder();
        // Builds lines such as file '/a/1.mp4' and file '/a/2.mp4' joined by newlines, with no
        // trailing newline.
        for(int i=0;i<listVideo.size();i++){
            sb.append("file '").append(listVideo.get(i)).append("'");
            if(i!=listVideo.size()-1){
                sb.append("\n");
            }
        }
        fos.write(sb.toString().getBytes());
        fos.close();
        //2.执行ffmpeg命令
        RxFFmpegCommandList commandList = new RxFFmpegCommandList();
        commandList.append("-y");
        commandList.append("-f").append("concat");
        // -safe 0 lets the concat demuxer accept the absolute paths in the list; -c copy joins
        // streams without re-encoding, so segments must share codec settings; -y overwrites
        // saveVideoKey.
        commandList.append("-safe").append("0");
        commandList.append("-i").append(savePath);
        commandList.append("-c").append("copy");
        commandList.append(saveVideoKey);
        Log.i("cmd", ListUtil.splice2String(" ", Arrays.asList(commandList.build())));
        // Returns at once; success or failure arrives through listener.
        RxFFmpegInvoke.getInstance().runCommandAsync(commandList.build(),listener);
    }

    public boolean isEmpty(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7680, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return ListUtil.isEmpty(listVideo);
    }

    public void reset(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7681, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Deletes each segment file that still exists, then clears the list so isEmpty becomes
        // true.
        for(int i=0;i<listVideo.size();i++){
            File file=new File(listVideo.get(i));
            if(file.exists()){
                file.delete();
            }
        }
        listVideo.clear();
    }
}
