/*
 * Sends one M-SEARCH over UDP to port 1900 of the address chosen in request, then reads up to 255
 * replies on the same socket, lowercasing each. A reply counts only if it has a LOCATION header;
 * its host comes from that URL and its type from the first DeviceTypeMap key found on its ST line.
 * Reading ends at the first receive error, such as the ten-second timeout, and the hosts gathered
 * so far are returned.
 */
package com.lorlebex.wifisdk.wifiscan;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sends one SSDP M-SEARCH to the multicast group (see request) and maps each responding host to a device type.
 * The type is "" when no key in DeviceTypeMap matches.
 */
public class SSDP {
    public String tag = "SSDP";
    Map<String, String> deviceTypes = new DeviceTypeMap();

    public Map<String, String> request() {
        Map<String, String> devices = new HashMap<>();
        // The SSDP group is 239.255.255.250. The system property wifisdk.ssdp names the address the
        // search goes to instead; unset, it is this machine, so no run or test reaches outside.
        String SSDP_IP = System.getProperty("wifisdk.ssdp", "127.0.0.1");
        int PORT = 1900;
        String DISCOVERY_MSG = "M-SEARCH * HTTP/1.1\r\n" +
                "HOST: " + SSDP_IP + ":" + PORT + "\r\n" +
                "MAN: \"ssdp:discover\"\r\n" +
                "MX: 1\r\n" +
                "ST: ssdp:all\r\n\r\n";
        // Replies longer than 1024 bytes are cut to that length, so headers past it are not seen.
        byte[] receiveBufferBytes = new byte[1024];
        byte[] requestBufferBytes = DISCOVERY_MSG.getBytes();
        DatagramSocket datagramSocket = null;
        DatagramPacket discoveryPacket = null;
        DatagramPacket receivePacket;

        try {
            discoveryPacket = new DatagramPacket(requestBufferBytes, requestBufferBytes.length, InetAddress.getByName(SSDP_IP), PORT);
        } catch (UnknownHostException e) {
            e.printStackTrace();
            // An address that cannot be resolved returns the empty map before any socket is
            // opened.
            return devices;
        }

        try {
            datagramSocket = new DatagramSocket();
        } catch (SocketException e) {
            // If the socket cannot be created it stays null: nothing is sent, and the loop below
            // parses 255 empty packets, so the map comes back empty.
            e.printStackTrace();
        }

        if (datagramSocket != null) {
            try {
                int TIMEOUT = 10000;
                // The timeout applies to each receive, so with fewer than 255 replies the method
                // returns about ten seconds after the last one.
                datagramSocket.setSoTimeout(TIMEOUT);
                datagramSocket.send(discoveryPacket);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < 255; i++) {
            receivePacket = new DatagramPacket(receiveBufferBytes, receiveBufferBytes.length);

            if (datagramSocket != null) {
                try {
                    datagramSocket.receive(receivePacket);
                } catch (IOException e) {
                    e.printStackTrace();
                    datagramSocket.close();
                    return devices;
                }
            }

            String str = new String(receivePacket.getData(), 0, receivePacket.getLength()).toLowerCase();

            if (str.contains("location:")) {
                String host = "";
                Pattern pattern = Pattern.compile("location: (.*)");
                Matcher matcher = pattern.matcher(str);

                if (!matcher.find())
                    continue;
                String[] locationParts = matcher.group(1).split("/");
                if (locationParts.length < 3)
                    continue;
                host = locationParts[2].split(":")[0];

                // A host already given a non-empty type is skipped, but one stored with "" can
                // still get a type from a later reply.
                if (devices.containsKey(host) && devices.get(host) != "")
                    continue;
                String deviceType = "";
                for (Map.Entry deviceTypeMap : deviceTypes.entrySet()) {
                    // The key must appear on the ST line after "urn"; keys are tried in HashMap
                    // order, so when two match, that order decides which one wins.
                    Pattern typePattern = Pattern.compile("st: urn[^\\r\\n]*" + deviceTypeMap.getKey());
                    Matcher typeMatcher = typePattern.matcher(str);
                    if (typeMatcher.find()) {
                        deviceType = (String) deviceTypeMap.getValue();
                        break;
                    }
                }
                devices.put(host, deviceType);
            }
        }
        if (datagramSocket != null)
            datagramSocket.close();
        return devices;
    }
}
