/*
 * stand-in for the MU-22 mixer device, for tests
 *
 * The mixer is a device, so it is not rebuilt. This plain Java 17 program (no dependencies) speaks
 * the app's text protocol (UDP command packets, the sync and the TCP sync push) so that the app's code
 * can run against something: KSUdpNet, KSReceiveData and App_Data_Center parse every answer.
 *
 * Build and run (from the project root):
 *   javac --release 17 -d /tmp/mixer-standin stubs/mixer/src/MixerStandIn.java
 *   java -cp /tmp/mixer-standin MixerStandIn <bindAddr> <appAddr> [tcp]
 * or, without javac:  java stubs/mixer/src/MixerStandIn.java <bindAddr> <appAddr> [tcp]
 *
 *   bindAddr  address the stand-in listens on (UDP port 5188, the MU22 SendPort). The app binds
 *             UDP 5188 on every local address, so the stand-in runs in its own network namespace
 *             (README.md) and the app is pointed at bindAddr through its host-address
 *             setting (SharedPreferences "AppSendAddrKey", key "SendAddr").
 *   appAddr   the app's address, for the TCP sync push (appAddr:5188) and for packets sent before
 *             the app has sent anything. Replies otherwise go to each datagram's sender.
 *   tcp       answer a sync request (172) with the TCP push to the app's server instead of
 *             172 + UDP bundles + 174.
 *
 * What it does:
 *   - keeps its own state of the MU22 parameters, seeded with the MU22 defaults for every strip of
 *     the MU22 channel layout (DeviceItem.InitDevice_MU22), and stores every command packet the
 *     app sends (faders, mutes, solo, pan, PEQ, gate, comp, GEQ, config, DCA, mute groups, FX,
 *     automix, noise, ...). Main is kept as key 35 and Monitor as key 37 (the app sends 43/45).
 *   - 171 and 173 are answered with 171 / 173; 172 with 172, the whole state in bundles, 174.
 *   - resets (PEQ 180 idx 4 (idx 2 on USB/FX), gate 181 idx 1, comp 182 idx 1, GEQ 11 idx 1,
 *     effect 41) restore defaults; copy (7 idx 0) copies a strip to the strips of its mask,
 *     without levels or 48V when its omit flags (7 idx 1, 7 idx 2 on the Mono signal) say so;
 *     a pair linked by 9 idx 1 takes each change of either strip on both (pan mirrored);
 *     65 reset/clear is applied and echoed.
 *   - channel presets (81/82 Mono/ST, 85/86 other) and scenes (85/86 signal 8) live in its own
 *     internal and USB stores: save, copy and delete are echoed on success; a recall sends 172,
 *     the recalled parameters, 174 and the recall packet (the marker). Factory = MU22 defaults.
 *   - USB player on a small file tree (22 list, 25 documents, 19 play, 18 pause/prev/next/loop or
 *     play by path, 23/24 times every second), recorder (35/36 echoed, 37 every second; a stop
 *     adds a file to /Record).
 *   - after a 64 (meter window), every 100 ms a bundle of pkt 16 (levels of the strips in the
 *     window, from the test sources, faders, mutes, mute groups, DCAs and noise) and pkt 17
 *     (compressor gain reduction from threshold and ratio). The test sources flutter by 0.5 dB
 *     from one bundle to the next, as live audio does: the app drops a level it gets unchanged
 *     20 times running (ProHandle.deal_UpdateElectric_L).
 *
 * Lines typed on standard input:
 *   usb in | usb out            stick inserted / removed: pkt 50 (1/0), on insert the USB preset
 *                               lists (80/84 idx 1). The stand-in starts with the stick in.
 *   fw <State> <percent>        firmware progress, pkt 255; State is UpgradeFileTransfer,
 *                               UpgradeFileDecompression or Upgrading
 *   fw fail                     firmware error (Error -1)
 *   get <pkt> [sig [ch [idx [dtype]]]]   print the stored entries that match, one a line, as
 *                               "pkt:sig:ch:idx:dtype = v1,v2,..." ("none" if nothing matches)
 *   dump                        print every stored entry, then one line of USB player/recorder state
 *   player                      print only that line
 *   window                      print the last meter window (pkt 64) as "64:sig:ch:idx:dtype = first,last"
 *   presets                     print the preset stores ("family int|usb: names")
 *   set <pkt> <sig> <ch> <idx> <dtype> <v1,v2,...>   store a value as if set on the mixer itself
 *                               (the app gets it with the next sync); prints the entry as "get"
 * Received packets other than 171/173/64 are logged on standard error as "rx <packet>".
 */

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

public class MixerStandIn {

    static final int PORT = 5188;
    static final Object L = new Object();
    static DatagramSocket sock;
    static InetAddress bindAddr, appAddr;
    static SocketAddress client;
    static boolean tcpMode, pushing;
    static long lastRx, lastSync;

    // ------------------------------------------------------------------ MU22 channel layout
    // Frames as DeviceItem.InitDevice_MU22 adds them (None frames are padding strips).
    static final int MONO = 0, NONE = 1, ST = 2, USB = 3, FX = 4, AUX = 5, MTRX = 6, DCA = 7, MAIN = 8, MON = 9;
    static final int[][] FRAMES = {{MONO, 16}, {NONE, 1}, {ST, 2}, {USB, 1}, {FX, 4}, {AUX, 8}, {NONE, 1},
            {MTRX, 4}, {NONE, 1}, {DCA, 8}, {NONE, 1}, {MAIN, 2}, {MON, 1}};
    // Wire signal of each type (KSEnum.SignalType); the MU22 Monitor uses the AUX signal.
    static final int[] SIG = {1, 153, 6, 7, 3, 2, 4, 5, 0, 2};
    // Default levels per type (DeviceItem.InitDevice_MU22): main, aux, fx, mtrx route (DCA: main).
    static final float[][] LEVEL = {{0, 0, 0, 0}, {}, {-40, 0, 0, 0}, {-40, 0, 0, 0}, {0, 0, 0, 0},
            {-40, 0, 0, -200}, {-40, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, -200}, {0, 0, 0, 0}};
    static final int GROUPS = 4; // ProParm.MuteGroupCount on MU22

    record Strip(int type, int num, int key) {}  // key = numForNorRouter, -1 for DCA
    static final List<Strip> strips = new ArrayList<>();
    static int mainNor, monNor; // the app's main_Nor_Start_Index / monitor_Nor_Start_Index

    static void buildLayout() {
        int key = 0, nor = 0;
        for (int[] f : FRAMES) {
            if (f[0] == MAIN) mainNor = nor;
            if (f[0] == MON) monNor = nor;
            if (f[0] == NONE) continue;
            for (int n = 0; n < f[1]; n++) strips.add(new Strip(f[0], n, f[0] == DCA ? -1 : key++));
            nor += f[1];
        }
    }

    static List<Strip> of(int... types) {
        List<Strip> l = new ArrayList<>();
        for (Strip s : strips) for (int t : types) if (s.type == t) l.add(s);
        return l;
    }

    static Strip strip(int type, int num) {
        for (Strip s : strips) if (s.type == type && s.num == num) return s;
        return null;
    }

    static Strip byKey(int key) {
        for (Strip s : strips) if (s.key == key && key >= 0) return s;
        return null;
    }

    static boolean isType(Strip s, int... types) {
        for (int t : types) if (s != null && s.type == t) return true;
        return false;
    }

    // Main is addressed as Main L's key in the Main route (Main R mirrors it), the others by their key.
    static int mainKey(Strip s) { return s.type == MAIN ? strip(MAIN, 0).key : s.key; }

    static List<Strip> members() { return of(MONO, ST, USB, FX, AUX, MTRX, MAIN); } // DCA / mute group members

    static List<Strip> assign() { return of(FX, AUX, MAIN); } // noiseAssignIndex order

    // ------------------------------------------------------------------ packets and state
    static final class Entry {
        final int p, s, c, i, dt;
        final List<String> v;

        Entry(int p, int s, int c, int i, int dt, List<String> v) { this.p = p; this.s = s; this.c = c; this.i = i; this.dt = dt; this.v = v; }

        // 49 holds the current effect in idx; pkt 9 idx 0 (name) has one entry per language (dtype).
        String key() { return p == 49 ? "49:" + s + ":" + c : p == 9 && i == 0 ? k(9, s, c, 0) + ":" + dt : k(p, s, c, i); }

        Entry at(int c2, int i2) { return new Entry(p, s, c2, i2, dt, v); }

        String packet() { return pkt(p, s, c, i, dt, v.toArray(new String[0])); }

        double f(double def) {
            try { return Float.parseFloat(v.get(0)); } catch (RuntimeException e) { return def; }
        }

        public String toString() { return p + ":" + s + ":" + c + ":" + i + ":" + dt + " = " + String.join(",", v); }
    }

    static String k(int p, int s, int c, int i) { return p + ":" + s + ":" + c + ":" + i; }

    // 219:type:signal:ch:idx:dtype:count:values:sum:189, sum as KSSendData.postCom computes it
    static String pkt(int p, int s, int c, int i, int dt, String... v) {
        StringBuilder b = new StringBuilder("219:" + p + ":" + s + ":" + c + ":" + i + ":" + dt + ":" + v.length + ":");
        for (String x : v) b.append(x).append(':');
        return b.append(219 + p + s + c + i + dt + 1 + 189).append(":189").toString();
    }

    static final Map<String, Entry> defaults = new LinkedHashMap<>();
    static final Map<String, Entry> state = new LinkedHashMap<>();

    static void def(int p, int s, int c, int i, int dt, String... v) {
        Entry e = new Entry(p, s, c, i, dt, List.of(v));
        defaults.put(e.key(), e);
    }

    static void put(Entry e) { state.put(e.key(), e); }

    static double val(int p, int s, int c, int i, double def) {
        Entry e = state.get(k(p, s, c, i));
        return e == null ? def : e.f(def);
    }

    // Routes a strip's level (pkt 1) and mute (pkt 3) are addressed on: {signal, ch, key}.
    static List<int[]> routes(Strip s) {
        List<int[]> r = new ArrayList<>();
        if (s.type == DCA) { r.add(new int[]{5, s.num, s.num}); return r; }
        if (!(s.type == MAIN && s.num == 1)) r.add(new int[]{0, 0, mainKey(s)});
        boolean in = isType(s, MONO, ST, USB);
        if (in || s.type == FX) for (Strip a : of(AUX)) r.add(new int[]{2, a.num, s.key});
        if (in) for (Strip x : of(FX)) r.add(new int[]{3, x.num, s.key});
        if (isType(s, AUX, MAIN)) for (Strip m : of(MTRX)) r.add(new int[]{4, m.num, s.key});
        return r;
    }

    static void seed() {
        String[] hpf = {"0.0", "20.0"}, lpf = {"0.0", "20000.0"};
        String[][] six = {hpf, {"0.0", "200.0", "1.0"}, {"0.0", "400.0", "1.0"}, {"0.0", "2000.0", "1.0"}, {"0.0", "6200.0", "1.0"}, lpf};
        String[][] three = {hpf, six[1], six[4]};
        for (Strip s : strips) {
            for (int[] r : routes(s)) {
                def(1, r[0], r[1], r[2], 1, Float.toString(LEVEL[s.type][r[0] == 2 ? 1 : r[0] == 3 ? 2 : r[0] == 4 ? 3 : 0]));
                if (s.type != DCA) def(3, r[0], r[1], r[2], 1, "1");
            }
            if (s.type == DCA || s.type == MON || s.type == MAIN && s.num == 1) {
                if (s.type == MON) def(2, 0, s.num, s.key, 1, "0");
                continue; // Main R mirrors Main L; the Monitor's parameters share AUX1's address (AUX, ch 0)
            }
            int g = SIG[s.type], c = s.num;
            def(2, 0, c, mainKey(s), 1, "0");
            def(9, g, c, 5, 1, "0.0");
            String[][] bands = isType(s, USB, FX) ? three : six;
            for (int b = 0; b < bands.length; b++) def(4, g, c, b, 1, bands[b]);
            def(180, g, c, 0, 0, "1");
            def(180, g, c, 1, 1, "1");
            if (!isType(s, USB, FX)) def(180, g, c, 2, 1, "0");
            def(180, g, c, 3, 1, "0");
            if (!isType(s, USB, FX)) def(180, g, c, 5, 0, "1");
            if (isType(s, MONO, ST)) {
                String[] gate = {"-80.0", "-84.8", "1.0", "0.0", "15.5"};
                for (int i = 0; i < 5; i++) def(5, g, c, i, 1, gate[i]);
                def(181, g, c, 0, 1, "1");
            }
            if (isType(s, MONO, ST, AUX, MTRX, MAIN)) {
                String[] comp = {"-60.0", "1.0", "72.0", "0.0", "0.0"};
                for (int i = 0; i < 5; i++) def(6, g, c, i, 1, comp[i]);
                def(182, g, c, 0, 1, "1");
                def(182, g, c, 2, 0, "3");
            }
            if (isType(s, AUX, MAIN)) {
                for (int i = 0; i < 15; i++) def(10, g, c, i, 1, "0.0");
                def(11, g, c, 0, 1, "1");
            }
            if (isType(s, MONO, FX, ST, AUX, USB)) def(148, g, c, 0, 0, "0");
            if (s.type == FX) {
                def(49, 10, c, 5, 0, "0");
                def(48, 10, c, 0, 1, "20.0");
                def(48, 10, c, 1, 1, "20000.0");
            }
        }
        for (Strip d : of(DCA)) {
            def(15, 5, d.num, 0, 0, "1");
            for (Strip m : members()) def(14, 5, d.num, m.key, 0, "1");
        }
        for (int gr = 0; gr < GROUPS; gr++) {
            def(13, 9, gr, 1, 0, "1");
            for (Strip m : members()) def(12, 9, gr, m.key, 0, "1");
        }
        String[] h = {"8.0", "2.0", "0.0", "0.0"}; // automix release, capture, gain, min gain
        for (int i = 0; i < 4; i++) def(89, 0, 0, i, 1, h[i]);
        for (Strip a : of(AUX)) def(96, 0, a.num, 0, 0, "0");
        for (Strip a : of(AUX)) for (Strip m : of(MONO)) { def(88, 1, a.num, m.num, 0, "0"); def(87, 1, a.num, m.num, 1, "0.0"); }
        def(97, 0, 0, 0, 0, "0"); // noise on, type, frequency, gain, assign
        def(97, 0, 0, 1, 0, "0");
        def(97, 0, 0, 2, 0, "5");
        def(97, 0, 1, 2, 0, "0");
        for (int n = 0; n < assign().size(); n++) def(97, 0, n, 3, 0, "0");
        state.putAll(defaults);
    }

    static final Set<Integer> PARAM = Set.of(4, 180, 5, 181, 6, 182, 9, 10, 11, 148, 7, 40, 48, 49);
    static final Set<Integer> PRESET = Set.of(4, 180, 5, 181, 6, 182, 9, 10, 11, 40, 48, 49);
    static final Set<Integer> PAIR = Set.of(4, 180, 5, 181, 6, 182, 9, 10, 11, 148);
    static final Set<Integer> COPY = Set.of(4, 180, 5, 181, 6, 182, 9, 10, 11, 7, 40, 48, 49, 1, 2, 3, 12, 14, 97);

    // The strip an entry belongs to, or null for global entries.
    static Strip owner(Entry e) {
        switch (e.p) {
            case 1: case 2: case 3: return e.s == 5 ? strip(DCA, e.c) : byKey(e.i);
            case 12: case 14: return byKey(e.i);
            case 15: return strip(DCA, e.c);
            case 87: case 88: return strip(MONO, e.i);
            case 96: return strip(AUX, e.c);
            case 97: return e.i == 3 && e.c < assign().size() ? assign().get(e.c) : null;
            default:
        }
        if (!PARAM.contains(e.p)) return null;
        int sig = e.s == 10 ? 3 : e.s, ch = e.p == 40 ? e.c & 0xFF : e.c;
        for (Strip s : strips) if (s.type != MON && SIG[s.type] == sig && s.num == ch) return s;
        return null;
    }

    // The same entry addressed for another strip of the same type.
    static Entry move(Entry e, Strip to) {
        switch (e.p) {
            case 1: case 3: return e.s == 5 ? e.at(to.num, to.num) : e.at(e.c, e.s == 0 ? mainKey(to) : to.key);
            case 2: return e.at(to.num, mainKey(to));
            case 12: case 14: return e.at(e.c, to.key);
            case 15: case 96: return e.at(to.num, e.i);
            case 87: case 88: return e.at(e.c, to.num);
            case 97: return e.at(assign().indexOf(to), e.i);
            case 40: return e.at((e.c & ~0xFF) | to.num, e.i);
            default: return e.at(to.num, e.i);
        }
    }

    // Entries matching p go back to their defaults; those without a default are dropped.
    static void reset(Predicate<Entry> p) {
        state.values().removeIf(e -> p.test(e) && !defaults.containsKey(e.key()));
        for (Entry d : defaults.values()) if (p.test(d)) put(d);
    }

    static void resetOwned(Entry e, int pa, int pb) {
        Strip s = owner(e), o = linked(s) ? side(s) : s;
        reset(x -> (x.p == pa || x.p == pb) && (owner(x) == s || owner(x) == o));
    }

    // ------------------------------------------------------------------ network
    static void send(String s) {
        try {
            byte[] b = s.getBytes(StandardCharsets.UTF_8);
            sock.send(new DatagramPacket(b, b.length, client));
        } catch (Exception e) {
            log("send failed: " + e);
        }
    }

    static void sendBundled(List<String> pk) {
        StringBuilder b = new StringBuilder();
        for (int n = 0; n <= pk.size(); n++) {
            if (b.length() > 0 && (n == pk.size() || b.length() + pk.get(n).length() > 1300)) {
                send("219:149:" + b + ":0:189");
                b.setLength(0);
                try { Thread.sleep(2); } catch (InterruptedException ignored) { }
            }
            if (n < pk.size()) b.append(b.length() > 0 ? "=" : "").append(pk.get(n));
        }
    }

    static void log(String s) { System.err.println(s); }

    // ------------------------------------------------------------------ incoming packets
    static void handle(String msg) {
        String[] f = msg.trim().split(":");
        if (f.length < 8 || !f[0].equals("219")) return;
        Entry e;
        try {
            e = new Entry(Integer.parseInt(f[1]), Integer.parseInt(f[2]), Integer.parseInt(f[3]), Integer.parseInt(f[4]),
                    Integer.parseInt(f[5]), List.of(Arrays.copyOfRange(f, 7, Math.max(7, f.length - 2))));
        } catch (NumberFormatException x) {
            return;
        }
        if (e.p != 171 && e.p != 173 && e.p != 64) log("rx " + msg.trim());
        switch (e.p) {
            case 171: case 173: send("219:" + e.p + ":0:0:0:0:1:0:0:189"); return;
            case 172: sync(); return;
            case 64: window = e; return;
            case 65: resetClear(e.i); send(msg.trim()); return;
            case 7: if (e.i == 0) { copy(e); return; } break;
            case 41: { // the effect's parameters and, as the app resets them too, its HPF / LPF (48)
                int s = e.s, c = e.c;
                state.values().removeIf(x -> x.p == 40 && x.s == s && x.c == c);
                reset(x -> x.p == 48 && x.s == s && x.c == (c & 0xFF));
                return;
            }
            case 180: if (e.i == 4 || e.i == 2 && (e.s == 7 || e.s == 3)) { resetOwned(e, 4, 180); return; } break;
            case 181: case 182: if (e.i == 1) { resetOwned(e, e.p == 181 ? 5 : 6, e.p); return; } break;
            case 11: if (e.i == 1) { resetOwned(e, 10, 11); return; } break;
            case 81: case 82: case 85: case 86: preset(e, msg.trim()); return;
            case 18: case 19: case 22: case 25: player(e, msg.trim()); return;
            case 35: case 36: recorder(e, msg.trim()); return;
            case 1: case 3:
                if (e.s == 0) { // own (Off) level; the app's Main/Monitor keys 43/45 (Monitor under MTRX: 36)
                    int key = e.i == mainNor ? strip(MAIN, 0).key : e.i == monNor || e.i == strip(MAIN, 1).key ? strip(MON, 0).key : e.i;
                    e = e.at(0, key);
                }
                break;
            case 2: if (e.i == strip(MAIN, 1).key) e = e.at(0, strip(MAIN, 0).key); break;
            case 80: case 83: case 84: case 152: case 153: return;
            default:
        }
        if (PARAM.contains(e.p) && e.p != 9 && e.s == 0 && e.c == 1) e = e.at(0, e.i); // Main R mirrors Main L
        put(e);
        if (e.p == 9 && e.i == 1) link(e);
        else mirror(e);
    }

    static void resetClear(int what) {
        switch (what) {
            case 0: reset(x -> isType(owner(x), MONO, ST, USB, FX) && x.p != 40 && x.p != 48 && x.p != 49 && x.p != 97); break;
            case 1: reset(x -> isType(owner(x), AUX, MTRX, MAIN) && x.p != 97); break;
            case 2: state.clear(); state.putAll(defaults); break;
            case 3: reset(x -> x.p == 3 || x.p == 15 || x.p == 14); break; // as ProHandle.clear_Mute / mute_Init
            case 4: reset(x -> x.p == 2); break;
            case 5: reset(x -> x.p == 1 && x.s == 5 || x.p == 15); break;
            default:
        }
    }

    static void copy(Entry e) {
        Strip src = owner(e);
        if (src == null) return;
        int mask = (int) e.f(0);
        // omit levels is idx 1 of the strip's own 7; omit 48V is idx 2, sent with the Mono signal
        boolean omitLevels = val(7, e.s, e.c, 1, 0) == 1, omit48 = val(7, 1, e.c, 2, 0) == 1;
        for (Strip t : of(src.type))
            if ((mask & (1 << t.num)) != 0 && t != src) {
                copyTo(src, t, omitLevels, omit48);
                if (linked(t)) copyTo(src, side(t), omitLevels, omit48); // as ProHandle.dealCopy
            }
    }

    // As ProHandle.doChannelCopy: not the name, link, pan or high-Z (pkt 9 idx 0, 1, 5, 6).
    static void copyTo(Strip src, Strip t, boolean omitLevels, boolean omit48) {
        List<Entry> mine = new ArrayList<>();
        for (Entry x : state.values())
            if (COPY.contains(x.p) && owner(x) == src && !(x.p == 9 && (x.i == 0 || x.i == 1 || x.i == 5 || x.i == 6 || x.i == 2 && omit48))
                    && !(x.p == 1 && omitLevels)) mine.add(x);
        for (Entry x : mine) put(move(x, t));
    }

    // A pair (ch 2n, 2n+1 of a type) linked by pkt 9 idx 1 takes a change of either strip on both,
    // as the app keeps them (ProHandle.canSaveSide); the pan is mirrored. Linking copies the strip
    // to its side and pans the pair apart, unlinking centres both (ProHandle.doConfigLink).
    static Strip side(Strip s) { return s == null || isType(s, MAIN, DCA, MON) ? null : strip(s.type, s.num ^ 1); }

    static boolean linked(Strip s) { return side(s) != null && val(9, SIG[s.type], s.num, 1, 0) == 1; }

    static void pan(Strip s, double v) { put(new Entry(9, SIG[s.type], s.num, 5, 1, List.of(Float.toString((float) v)))); }

    static void link(Entry e) {
        Strip s = owner(e), o = side(s);
        if (o == null) return;
        boolean on = e.f(0) == 1;
        if (on) copyTo(s, o, false, false);
        put(move(e, o));
        pan(s, on ? (s.num % 2 == 0 ? -1 : 1) : 0);
        pan(o, on ? -val(9, SIG[s.type], s.num, 5, 0) : 0);
    }

    static void mirror(Entry e) {
        Strip s = owner(e);
        if (!PAIR.contains(e.p) || e.p == 9 && e.i == 0 || !linked(s)) return;
        if (e.p == 9 && e.i == 5) pan(side(s), -e.f(0));
        else put(move(e, side(s)));
    }

    // ------------------------------------------------------------------ sync
    static Entry window; // last pkt 64

    static List<String> dumpPackets() {
        List<String> out = new ArrayList<>();
        out.add(pkt(159, 0, 0, 0, 2, "1.0.0-standin", "1.0.0", "1.0.0"));
        out.add(pkt(50, 7, 0, 0, 0, usbIn ? "1" : "0"));
        for (Entry e : state.values()) out.add(e.packet());
        out.addAll(presetLists(false));
        out.addAll(markers.values());
        out.addAll(playerState());
        return out;
    }

    static void sync() {
        if (System.currentTimeMillis() - lastSync < 2000 || pushing) return; // repeats of the same request
        List<String> pk = dumpPackets();
        if (!tcpMode) {
            send("219:172:0:0:0:0:1:0:0:189");
            sendBundled(pk);
            send("219:174:0:0:0:0:1:0:0:189");
            lastSync = System.currentTimeMillis();
            log("sync sent over UDP: " + pk.size() + " packets");
            return;
        }
        pushing = true;
        new Thread(() -> {
            String payload = "219:149:" + String.join("=", pk) + ":0:189";
            String msg = "##globalpara##cmd_size:" + payload.length() + "##" + payload + "##Global parameter synchronization ended##";
            try (Socket so = new Socket()) {
                so.bind(new InetSocketAddress(bindAddr, 0));
                so.connect(new InetSocketAddress(appAddr, PORT), 3000);
                OutputStream os = so.getOutputStream();
                os.write(msg.getBytes(StandardCharsets.UTF_8));
                os.flush();
                log("sync pushed over TCP: " + pk.size() + " packets");
            } catch (Exception x) {
                log("TCP push failed: " + x);
            }
            synchronized (L) { pushing = false; lastSync = System.currentTimeMillis(); }
        }).start();
    }

    // ------------------------------------------------------------------ presets and scenes
    record Preset(Strip src, List<Entry> entries) {}

    static final class Store { final Map<String, Preset> in = new LinkedHashMap<>(), usb = new LinkedHashMap<>(); }

    static final Map<String, Store> stores = new LinkedHashMap<>(); // family: signal, or "10/<effect>" for FX
    static final Map<String, String> markers = new LinkedHashMap<>(); // last recall packet per family:ch

    static List<String> presetLists(boolean usbOnly) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Store> m : stores.entrySet()) {
            String[] fam = m.getKey().split("/");
            int sig = Integer.parseInt(fam[0]), dt = fam.length > 1 ? Integer.parseInt(fam[1]) : 0;
            int p = sig == 1 || sig == 6 ? 80 : 84;
            if (!usbOnly && !m.getValue().in.isEmpty()) out.add(pkt(p, sig, 0, 0, dt, m.getValue().in.keySet().toArray(new String[0])));
            if (usbIn && !m.getValue().usb.isEmpty()) out.add(pkt(p, sig, 0, 1, dt, m.getValue().usb.keySet().toArray(new String[0])));
        }
        return out;
    }

    static List<Entry> presetEntries(Strip s) {
        List<Entry> l = new ArrayList<>();
        for (Entry x : state.values()) if (s == null || PRESET.contains(x.p) && !(x.p == 9 && x.i == 0) && owner(x) == s) l.add(x);
        return l;
    }

    // 81/82 Mono/ST, 85/86 other types and scenes (signal 8); see App_Comm_Preset getFitIndex/getFitData.
    static void preset(Entry e, String raw) {
        boolean ms = e.p == 81 || e.p == 82;
        String fam = e.s == 10 ? "10/" + e.dt : String.valueOf(e.s);
        Store st = stores.computeIfAbsent(fam, x -> new Store());
        Strip s = e.s == 8 ? null : owner(new Entry(4, e.s, e.c, 0, 0, List.of()));
        if (e.s != 8 && s == null) return;
        List<String> v = e.v;
        try {
            if (e.p == 81 || e.p == 85) {
                boolean fac = e.i == 0, usb = ms ? v.get(0).equals("1") : e.i == 2;
                String name = ms ? v.get(fac ? 3 : 2) : v.get(1);
                if (fac) {
                    reset(x -> s == null || PRESET.contains(x.p) && !(x.p == 9 && x.i == 0) && owner(x) == s);
                } else {
                    Preset pr = (usb ? st.usb : st.in).get(name);
                    if (pr == null || usb && !usbIn) { log("recall refused: " + name); return; }
                    if (s == null) { state.clear(); pr.entries.forEach(MixerStandIn::put); }
                    else for (Entry x : pr.entries) put(move(x, s));
                }
                send("219:172:0:0:0:0:1:0:0:189");
                sendBundled(s == null ? dumpPackets() : presetEntries(s).stream().map(Entry::packet).toList());
                send("219:174:0:0:0:0:1:0:0:189");
                markers.put(fam + ":" + e.c, raw);
                send(raw);
                return;
            }
            int op = e.i;
            if (op > 3) return;
            if (op == 3) { // save [kind, name]
                boolean usb = v.get(0).equals(ms ? "1" : "2");
                if (usb && !usbIn) { log("save refused: no USB"); return; }
                (usb ? st.usb : st.in).put(v.get(1), new Preset(s, new ArrayList<>(presetEntries(s))));
            } else if (op == (ms ? 2 : 0)) { // delete [kind, 0, name]
                boolean usb = v.get(0).equals(ms ? "1" : "2");
                if (usb && !usbIn || (usb ? st.usb : st.in).remove(v.get(2)) == null) { log("delete refused"); return; }
            } else { // copy [cell, name]
                boolean toUsb = op == (ms ? 0 : 1);
                Preset pr = (toUsb ? st.in : st.usb).get(v.get(1));
                if (!usbIn || pr == null) { log("copy refused"); return; }
                (toUsb ? st.usb : st.in).put(v.get(1), pr);
            }
            send(raw);
        } catch (IndexOutOfBoundsException x) {
            log("bad preset packet: " + raw);
        }
    }

    // ------------------------------------------------------------------ USB player and recorder
    static boolean usbIn = true, playing, rec;
    static final Map<String, List<String>> tree = new LinkedHashMap<>();
    static String curDir = "/", trackDir, track;
    static int trackIdx = -1, pos, len, loop, recTime, recCount;
    static final Random rnd = new Random(1);

    static void buildTree() {
        tree.put("/", new ArrayList<>(List.of("/Music", "/Record", "/Intro.mp3")));
        tree.put("/Music", new ArrayList<>(List.of("../", "/Music/Song_A.mp3", "/Music/Song_B.mp3", "/Music/Song_C.wav")));
        tree.put("/Record", new ArrayList<>(List.of("../")));
    }

    static String last(String p) { String[] a = p.split("/"); return a.length == 0 ? p : a[a.length - 1]; }

    static boolean isFile(String p) { return !p.equals("../") && last(p).contains("."); }

    static void playError() { send(pkt(21, 7, 0, 0, 0, "0")); }

    static void sendList() { send(pkt(22, 7, 0, 0, 2, tree.get(curDir).toArray(new String[0]))); }

    static void start(String dir, int i, boolean byName) {
        trackDir = dir;
        trackIdx = i;
        track = tree.get(dir).get(i);
        pos = 0;
        len = 15 + Math.floorMod(track.hashCode(), 30);
        playing = true;
        send(byName ? pkt(151, 7, 0, 0, 2, dir, last(track)) : pkt(19, 7, 0, i, 0, track));
        send(pkt(23, 7, 0, 0, 0, String.valueOf(len)));
        send(pkt(24, 7, 0, 0, 0, "0"));
    }

    static void step(int d) {
        String dir = track != null ? trackDir : curDir;
        List<Integer> files = new ArrayList<>();
        for (int i = 0; i < tree.get(dir).size(); i++) if (isFile(tree.get(dir).get(i))) files.add(i);
        if (files.isEmpty()) { playError(); return; }
        int n = files.size(), k = track != null ? files.indexOf(trackIdx) : -1;
        k = d == 0 ? rnd.nextInt(n) : k < 0 ? (d > 0 ? 0 : n - 1) : Math.floorMod(k + d, n);
        start(dir, files.get(k), false);
    }

    static void player(Entry e, String raw) {
        if (!usbIn) { playError(); return; }
        String v0 = e.v.isEmpty() ? "" : e.v.get(0);
        switch (e.p) {
            case 22: // list a directory: "/" or the short name of a directory entry
                curDir = "/";
                for (String d : tree.keySet()) if (d.equals(v0) || last(d).equals(v0)) curDir = d;
                sendList();
                return;
            case 25: { // document list: every file's full path
                List<String> docs = new ArrayList<>();
                tree.values().forEach(l -> l.stream().filter(MixerStandIn::isFile).forEach(docs::add));
                send(pkt(25, 7, 0, 0, 2, docs.toArray(new String[0])));
                return;
            }
            case 19: { // play entry idx of the listed directory
                List<String> l = tree.get(curDir);
                if (e.i < 0 || e.i >= l.size()) { playError(); return; }
                if (l.get(e.i).equals("../")) { curDir = "/"; sendList(); return; }
                if (!isFile(l.get(e.i))) { playError(); return; }
                if (curDir.equals(trackDir) && e.i == trackIdx) { // resume (or keep playing) the current track
                    playing = true;
                    send(pkt(19, 7, 0, e.i, 0, track));
                    send(pkt(23, 7, 0, 0, 0, String.valueOf(len)));
                    return;
                }
                start(curDir, e.i, false);
                return;
            }
            default: // 18 control bar
                if (e.i == 0 && (e.dt == 2 || !v0.matches("-?[0-9.]+"))) { // play a document by path
                    for (Map.Entry<String, List<String>> d : tree.entrySet())
                        if (d.getValue().contains(v0)) { start(d.getKey(), d.getValue().indexOf(v0), true); return; }
                    playError();
                } else if (e.i == 0) {
                    playing = false;
                    send(pkt(20, 7, 0, 0, 0, "0"));
                } else if (e.i == 1 || e.i == 2) {
                    step(e.i == 1 ? -1 : 1);
                } else if (e.i == 3) {
                    loop = (int) e.f(0);
                    send(raw);
                }
        }
    }

    static void recorder(Entry e, String raw) {
        if (!usbIn) return;
        if (e.p == 35 && !rec) { rec = true; recTime = 0; }
        else if (e.p == 36 && rec) {
            rec = false;
            tree.get("/Record").add(String.format(Locale.ROOT, "/Record/REC_%03d.%s", ++recCount, val(39, 7, 0, 1, 0) == 1 ? "wav" : "mp3"));
        }
        send(raw);
    }

    static List<String> playerState() {
        List<String> out = new ArrayList<>();
        if (!usbIn) return out;
        out.add(pkt(22, 7, 0, 0, 2, tree.get(curDir).toArray(new String[0])));
        if (track != null && curDir.equals(trackDir)) {
            out.add(pkt(19, 7, 0, trackIdx, 0, track));
            out.add(pkt(23, 7, 0, 0, 0, String.valueOf(len)));
            out.add(pkt(24, 7, 0, 0, 0, String.valueOf(pos)));
            if (!playing) out.add(pkt(20, 7, 0, 0, 0, "0"));
        }
        out.add(pkt(18, 7, 0, 3, 0, String.valueOf(loop)));
        out.add(pkt(rec ? 35 : 36, 7, 0, 0, 0, rec ? "1" : "0"));
        if (rec) out.add(pkt(37, 7, 0, 0, 0, String.valueOf(recTime)));
        return out;
    }

    static void tick() { // every second
        if (playing && usbIn) {
            send(pkt(24, 7, 0, 0, 0, String.valueOf(++pos)));
            if (pos >= len) {
                List<String> l = tree.get(trackDir);
                boolean lastFile = true;
                for (int i = trackIdx + 1; i < l.size(); i++) if (isFile(l.get(i))) lastFile = false;
                if (loop == 1) start(trackDir, trackIdx, false);
                else if (loop == 3) step(0);
                else if (loop == 2 && lastFile) { playing = false; send(pkt(20, 7, 0, 0, 0, "0")); }
                else step(1);
            }
        }
        if (rec && usbIn) send(pkt(37, 7, 0, 0, 0, String.valueOf(++recTime)));
    }

    // ------------------------------------------------------------------ meters
    static final double OFF = -200;
    // pkt 16 order (App_Data_Center.update_homeElect, default layout): mono, FX pairs, USB pairs,
    // ST pairs, DIG block (as many as FX, not shown), Main L/R, AUX, Monitor pair, MTRX.
    static final int[][] ORDER16 = {{MONO, 1}, {FX, 2}, {USB, 2}, {ST, 2}, {-1, 1}, {MAIN, 1}, {AUX, 1}, {MON, 2}, {MTRX, 1}};
    // pkt 17 order (update_Comp_CompElect): mono, ST pairs, Main L/R, AUX, MTRX.
    static final int[][] ORDER17 = {{MONO, 1}, {ST, 2}, {MAIN, 1}, {AUX, 1}, {MTRX, 1}};

    static double sum(double a, double b) {
        if (a <= OFF) return b;
        if (b <= OFF) return a;
        return 10 * Math.log10(Math.pow(10, a / 10) + Math.pow(10, b / 10));
    }

    // Level of a strip's send to a route in dB (fader, DCAs), or OFF when muted (own, group, DCA).
    static double level(Strip s, int sig, int ch) {
        int key = sig == 4 ? s.key : mainKey(s);
        if (sig == 0) ch = 0;
        double l = val(1, sig, ch, key, OFF);
        if (l <= OFF || val(3, sig, ch, key, 1) == 0) return OFF;
        boolean muted = false;
        for (int g = 0; g < GROUPS; g++) if (val(13, 9, g, 1, 1) == 0 && val(12, 9, g, s.key, 1) == 0) muted = true;
        for (Strip d : of(DCA)) {
            if (val(14, 5, d.num, s.key, 1) != 0) continue;
            if (val(15, 5, d.num, 0, 1) == 0) muted = true;
            l += val(1, 5, d.num, d.num, 0);
        }
        return muted || l <= OFF ? OFF : l;
    }

    // Test source of an input: a fixed level per channel, the USB player, the FX bus.
    static double source(Strip s) {
        if (s.type == USB) return playing && usbIn ? -12 - flutter : OFF;
        if (s.type == FX) {
            double x = OFF;
            for (Strip i : of(MONO, ST, USB)) x = sum(x, post(i, 3, s.num));
            return x;
        }
        return -30 + 3 * (s.num % 6) - flutter;
    }

    static double flutter; // 0 or 0.5 dB, alternating with each meter bundle

    static double post(Strip s, int sig, int ch) {
        double src = source(s), l = level(s, sig, ch);
        return src <= OFF || l <= OFF ? OFF : src + l;
    }

    // Output of a bus: its inputs (and the noise generator when assigned) through its own fader.
    static double out(Strip s) {
        double x = OFF;
        if (s.type == AUX || s.type == MAIN) for (Strip i : of(MONO, ST, USB, FX)) x = sum(x, post(i, s.type == AUX ? 2 : 0, s.num));
        if (s.type == MTRX) for (Strip b : of(AUX, MAIN)) { double o = out(b), l = level(b, 4, s.num); if (o > OFF && l > OFF) x = sum(x, o + l); }
        if (s.type == MON) x = out(strip(MAIN, 0));
        int n = assign().indexOf(s);
        if (n >= 0 && val(97, 0, 0, 0, 0) == 1 && val(97, 0, n, 3, 0) == 1) x = sum(x, val(97, 0, 1, 2, 0));
        double m = level(s, 0, 0);
        return x <= OFF || m <= OFF ? OFF : x + m;
    }

    static double meter(Strip s, int routeSig, int routeCh) {
        if (!isType(s, MONO, ST, USB, FX)) return out(s);
        if (routeSig == 2 || routeSig == 3 && s.type != FX) return post(s, routeSig, routeCh);
        return post(s, 0, 0);
    }

    static double gr(Strip s) {
        int g = SIG[s.type], c = s.type == MAIN ? 0 : s.num; // Main R mirrors Main L
        if (val(182, g, c, 0, 1) == 0) return 0; // bypassed
        double lv = isType(s, MONO, ST) ? source(s) : out(s), t = val(6, g, c, 0, -60), r = val(6, g, c, 1, 1);
        return lv > OFF && lv > t && r > 1 ? (lv - t) * (1 - 1 / r) : 0;
    }

    static String fmt(double d) { return String.format(Locale.ROOT, "%.1f", Math.max(d, OFF)); }

    static void meters() {
        if (window == null || window.v.size() < 2 || System.currentTimeMillis() - lastRx > 5000) return;
        int first = (int) Double.parseDouble(window.v.get(0)), lastKey = (int) Double.parseDouble(window.v.get(1));
        flutter = 0.5 - flutter;
        List<String> m = new ArrayList<>(), g = new ArrayList<>();
        for (int[] o : ORDER16) {
            if (o[0] < 0) { for (int n = 0; n < of(FX).size(); n++) m.add(fmt(OFF)); continue; }
            for (Strip s : of(o[0])) {
                String v = fmt(s.key >= first && s.key <= lastKey ? meter(s, window.s, window.c) : OFF);
                for (int n = 0; n < o[1]; n++) m.add(v);
            }
        }
        for (int[] o : ORDER17) for (Strip s : of(o[0])) { String v = fmt(gr(s)); for (int n = 0; n < o[1]; n++) g.add(v); }
        send("219:149:" + pkt(16, 0, 0, 0, 1, m.toArray(new String[0])) + "=" + pkt(17, 0, 0, 0, 1, g.toArray(new String[0])) + ":0:189");
    }

    // ------------------------------------------------------------------ standard input
    static void command(String line) {
        String[] t = line.trim().split("\\s+");
        switch (t[0]) {
            case "usb":
                if (t.length < 2) break;
                usbIn = t[1].equals("in");
                if (!usbIn) {
                    if (rec) { rec = false; send(pkt(36, 7, 0, 0, 0, "0")); }
                    if (playing) { playing = false; send(pkt(20, 7, 0, 0, 0, "0")); }
                    track = null;
                    trackIdx = -1;
                }
                send(pkt(50, 7, 0, 0, 0, usbIn ? "1" : "0"));
                if (usbIn) sendBundled(presetLists(true));
                System.out.println("usb " + (usbIn ? "in" : "out"));
                break;
            case "fw": {
                boolean fail = t.length > 1 && t[1].equals("fail");
                if (!fail && t.length < 3) break;
                String json = "{\"Error\":" + (fail ? -1 : 0) + ",\"State\":\"" + (fail ? "" : t[1])
                        + "\",\"Information\":\"\",\"UpgradeProgress\":" + (fail ? "0" : t[2]) + "}";
                send(pkt(255, 0, 0, 0, 2, json));
                System.out.println("fw sent");
                break;
            }
            case "get": {
                int n = 0;
                for (Entry e : state.values()) {
                    int[] f = {e.p, e.s, e.c, e.i, e.dt};
                    boolean ok = t.length > 1;
                    for (int j = 1; j < t.length && j <= 5; j++) ok &= t[j].equals(String.valueOf(f[j - 1]));
                    if (ok) { System.out.println(e); n++; }
                }
                if (n == 0) System.out.println("none");
                break;
            }
            case "window":
                System.out.println(window == null ? "none" : window);
                break;
            case "dump":
                state.values().forEach(System.out::println);
            case "player":
                System.out.println("usb=" + (usbIn ? 1 : 0) + " dir=" + curDir + " track=" + track + " pos=" + pos + "/" + len
                        + " playing=" + playing + " loop=" + loop + " rec=" + rec + " recTime=" + recTime);
                break;
            case "presets":
                stores.forEach((f, s) -> System.out.println(f + " int: " + s.in.keySet() + " | usb: " + s.usb.keySet()));
                break;
            case "set": {
                Entry e = new Entry(Integer.parseInt(t[1]), Integer.parseInt(t[2]), Integer.parseInt(t[3]),
                        Integer.parseInt(t[4]), Integer.parseInt(t[5]), List.of(t[6].split(",")));
                put(e);
                System.out.println(e);
                break;
            }
            default:
                if (!t[0].isEmpty()) System.out.println("unknown command: " + line);
        }
        System.out.flush();
    }

    public static void main(String[] a) throws Exception {
        if (a.length < 2) {
            System.err.println("usage: java MixerStandIn <bindAddr> <appAddr> [tcp]");
            System.exit(2);
        }
        bindAddr = InetAddress.getByName(a[0]);
        appAddr = InetAddress.getByName(a[1]);
        tcpMode = a.length > 2 && a[2].equals("tcp");
        client = new InetSocketAddress(appAddr, PORT);
        buildLayout();
        seed();
        buildTree();
        sock = new DatagramSocket(new InetSocketAddress(bindAddr, PORT));
        log("MU-22 stand-in on " + a[0] + ":" + PORT + ", app " + a[1] + (tcpMode ? ", sync by TCP push" : "")
                + "; " + strips.size() + " strips, " + state.size() + " parameters");

        Thread in = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    synchronized (L) {
                        try { command(line); } catch (RuntimeException e) { System.out.println("error: " + e); }
                    }
                }
            } catch (Exception e) {
                log("stdin: " + e);
            }
        });
        in.setDaemon(true);
        in.start();

        new Thread(() -> {
            for (long n = 1; ; n++) {
                try { Thread.sleep(100); } catch (InterruptedException e) { return; }
                synchronized (L) {
                    try {
                        meters();
                        if (n % 10 == 0) tick();
                    } catch (RuntimeException e) {
                        log("timer: " + e);
                    }
                }
            }
        }).start();

        byte[] buf = new byte[65536];
        while (true) {
            DatagramPacket dp = new DatagramPacket(buf, buf.length);
            sock.receive(dp);
            String msg = new String(dp.getData(), 0, dp.getLength(), StandardCharsets.UTF_8);
            synchronized (L) {
                client = dp.getSocketAddress();
                lastRx = System.currentTimeMillis();
                try { handle(msg); } catch (RuntimeException e) { log("error on " + msg + ": " + e); }
            }
        }
    }
}
