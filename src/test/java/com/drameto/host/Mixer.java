package com.drameto.host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Runs the mixer stand-in (stubs/mixer) in its own network namespace, joined to this one by a veth
 * pair: this side is APP_ADDR, the stand-in MIXER_ADDR, on a subnet 10.77.N.0/24 of this test JVM's
 * own (so that several test runs on one machine keep apart). The app is pointed at it only through
 * its host-address setting (AppHost.setMixerAddress).
 */
public class Mixer implements AutoCloseable {
    static final long N = ProcessHandle.current().pid() % 200 + 1;
    public static final String NS = "mu22mixer" + N;
    /**
     * Names such as mu22h200 stay within Linux's 15-character limit for interface names.
     */
    static final String HOST_LINK = "mu22h" + N, MIXER_LINK = "mu22m" + N;
    public static final String APP_ADDR = "10.77." + N + ".1";
    public static final String MIXER_ADDR = "10.77." + N + ".2";
    private final Process process;
    private final Writer stdin;
    private final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
    public final List<String> received = new ArrayList<>();

    private Mixer(boolean tcpSync) throws Exception {
        // net(false) first removes leftovers of an earlier run with the same N, then builds the
        // link.
        net(false);
        // java runs the single source file directly; it gets its own address first, then the
        // app's.
        List<String> cmd = new ArrayList<>(List.of("ip", "netns", "exec", NS, "java",
                new File("stubs/mixer/src/MixerStandIn.java").getAbsolutePath(), MIXER_ADDR, APP_ADDR));
        if (tcpSync) cmd.add("tcp");
        process = new ProcessBuilder(cmd).start();
        stdin = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
        // Standard output carries the answers that ask waits for; standard error carries the "rx "
        // lines of received packets.
        reader(new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)), false);
        reader(new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8)), true);
        Thread.sleep(1500);
    }

    public static Mixer start() throws Exception {
        return new Mixer(false);
    }

    public static Mixer startTcpSync() throws Exception {
        return new Mixer(true);
    }

    private void reader(BufferedReader r, boolean err) {
        Thread t = new Thread(() -> {
            try {
                String l;
                while ((l = r.readLine()) != null) {
                    // Lines on standard error that do not start with "rx " are dropped.
                    if (!err) lines.add(l);
                    else synchronized (received) {
                        if (l.startsWith("rx ")) received.add(l.substring(3));
                    }
                }
            } catch (java.io.IOException ignored) {
            }
        });
        // Daemon threads, so the readers never keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    /** Sends a line to the stand-in's standard input. */
    public void command(String line) throws Exception {
        stdin.write(line + "\n");
        stdin.flush();
    }

    /** Asks the stand-in a question and returns its first answer line. */
    public String ask(String line) throws Exception {
        // Answers left from earlier lines are dropped, so the poll normally takes this question's
        // answer.
        lines.clear();
        command(line);
        String a = lines.poll(5, TimeUnit.SECONDS);
        // "" after 5 s without an answer.
        return a == null ? "" : a;
    }

    /** Whether the stand-in received a packet starting with the given text. */
    public boolean got(String prefix) {
        synchronized (received) {
            return received.stream().anyMatch(p -> p.startsWith(prefix));
        }
    }

    /** Freezes the stand-in (false: it stops answering, as a mixer switched off) or lets it go on (true). */
    public void answer(boolean on) throws Exception {
        // SIGSTOP freezes the whole process, so it neither answers nor reads packets until
        // SIGCONT. The exit code is ignored.
        sh("kill", on ? "-CONT" : "-STOP", String.valueOf(process.pid()));
    }

    @Override
    public void close() throws Exception {
        // Continued first, because a stopped process does not act on the termination signal until
        // it runs again.
        answer(true);
        process.destroy();
        // Waits at most 5 s; the link is removed either way.
        process.waitFor(5, TimeUnit.SECONDS);
        net(true);
    }

    private static void net(boolean downOnly) throws Exception {
        // sh, not must: the namespace and the link may not exist yet.
        sh("ip", "netns", "del", NS);
        // Deleting one end of a veth pair also removes its peer.
        sh("ip", "link", "del", HOST_LINK);
        if (downOnly) return;
        must("ip", "netns", "add", NS);
        must("ip", "link", "add", HOST_LINK, "type", "veth", "peer", "name", MIXER_LINK);
        // Only the peer end moves into the namespace; HOST_LINK stays on this side.
        must("ip", "link", "set", MIXER_LINK, "netns", NS);
        must("ip", "addr", "add", APP_ADDR + "/24", "dev", HOST_LINK);
        must("ip", "link", "set", HOST_LINK, "up");
        must("ip", "netns", "exec", NS, "ip", "addr", "add", MIXER_ADDR + "/24", "dev", MIXER_LINK);
        must("ip", "netns", "exec", NS, "ip", "link", "set", MIXER_LINK, "up");
        must("ip", "netns", "exec", NS, "ip", "link", "set", "lo", "up");
    }

    private static int sh(String... cmd) throws Exception {
        // Output is discarded; only the exit code is kept.
        return new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
    }

    private static void must(String... cmd) throws Exception {
        if (sh(cmd) != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
}
