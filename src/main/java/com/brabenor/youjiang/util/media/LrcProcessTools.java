/*
 * Parses lyrics files into timed entries kept in one list. readLRC refills that list and
 * getLrcContent hands out the same object, so a later readLRC also changes lists already returned.
 */
package com.brabenor.youjiang.util.media;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an .lrc lyrics file: each "[mm:ss.xx]text" line becomes one LrcContent with its time in
 * milliseconds; a line with several time tags gives one entry per tag. Entries are sorted by time.
 */
public class LrcProcessTools {

    /**
     * Matches minutes and seconds of one or two digits, with an optional fraction of up to three
     * digits after a dot or colon; metadata tags such as [ar:...], with letters before the colon,
     * don't match.
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    private final List<LrcContent> lrcList = new ArrayList<>();

    /**
     * Replaces the entries with those of the file; an unreadable file leaves them empty.
     */
    public void readLRC(String path) {
        // Clearing first keeps entries of an earlier file from mixing with the new ones.
        lrcList.clear();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                parseLine(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            lrcList.clear();
            return;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Collections.sort is stable, so entries with the same time keep their file order.
        Collections.sort(lrcList, new Comparator<LrcContent>() {
            @Override
            public int compare(LrcContent o1, LrcContent o2) {
                return o1.getLrc_time().compareTo(o2.getLrc_time());
            }
        });
    }

    private void parseLine(String line) {
        Matcher matcher = TIME_TAG.matcher(line);
        List<Integer> times = new ArrayList<>();
        int textStart = 0;
        // Only tags at the very start of the line, one directly after another, count; the first
        // gap or later tag ends the loop and stays part of the text. A line with no leading tag
        // adds nothing.
        while (matcher.find() && matcher.start() == textStart) {
            int minutes = Integer.parseInt(matcher.group(1));
            int seconds = Integer.parseInt(matcher.group(2));
            int millis = 0;
            if (matcher.group(3) != null) {
                String fraction = matcher.group(3);
                millis = Integer.parseInt(fraction);
                // The fraction's length decides its unit: [01:02.5] gives 500, so 62500 ms in all,
                // and [00:10.25] gives 250, so 10250 ms; three digits are taken as milliseconds.
                if (fraction.length() == 1) {
                    millis *= 100;
                } else if (fraction.length() == 2) {
                    millis *= 10;
                }
            }
            times.add((minutes * 60 + seconds) * 1000 + millis);
            textStart = matcher.end();
        }
        String text = line.substring(textStart).trim();
        for (Integer time : times) {
            LrcContent content = new LrcContent();
            content.setLrc_time(time);
            content.setLrc_str(text);
            lrcList.add(content);
        }
    }

    public List<LrcContent> getLrcContent() {
        return lrcList;
    }

    /**
     * One lyrics line: its start time (ms), its text and whether it is the highlighted line
     * (sel 1).
     */
    public static class LrcContent {
        /**
         * The parser never sets sel, so it starts at 0 for every entry.
         */
        private String lrc_str;
        private Integer lrc_time;
        private int sel;

        public String getLrc_str() {
            return lrc_str;
        }

        public void setLrc_str(String lrc_str) {
            this.lrc_str = lrc_str;
        }

        public Integer getLrc_time() {
            return lrc_time;
        }

        public void setLrc_time(Integer lrc_time) {
            this.lrc_time = lrc_time;
        }

        public int getSel() {
            return sel;
        }

        public void setSel(int sel) {
            this.sel = sel;
        }
    }
}
