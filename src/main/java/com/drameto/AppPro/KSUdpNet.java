/*
 * Sends text commands over UDP and hands each received datagram, decoded as UTF-8, to
 * KSReceiveData.handleReceive. sendPacket runs each send on a new thread. It creates socket_b and
 * its listener on first use and rebuilds both when SetupItem.serverChange is set. The socket_b
 * listener filters senders by pre_ip while setupItem reports a connection.
 */
package com.drameto.AppPro;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

// 作为udp的客户端使用[socket的发送与接收]
public class KSUdpNet {
	
	static DatagramSocket socket_a;
	static DatagramSocket socket_b;
	
	/**
	 * Read once when the class loads; its netConnected flag is checked on every packet received on
	 * socket_b.
	 */
	static SetupItem setupItem = ProHandle.getSetupItem();
	
	public static String pre_ip="";
	
	// 接收UDP 之前 先启动listen程序
	public static void udp_Listen_a(){
		// 开启线程 接收UDP包
		new Thread(){// 开启一个线程 去监听UDP包
			public void run(){
				
				byte[] data = new byte[60000];
				DatagramPacket packet = new DatagramPacket(data, data.length);
				// 出错后继续监听，socket 为空时退出
				while (true) {
					try {
						
						while (socket_a !=null) {
							socket_a.receive(packet);
							String s = new String(packet.getData(), 0, packet.getLength(),"utf-8");
							KSReceiveData.handleReceive(s,false);
						}
						return;

					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}
	
	// 接收UDP 之前 先启动listen程序
	public static void udp_Listen_b(final DatagramSocket socket){
		// 开启线程 接收UDP包
		new Thread(){// 开启一个线程 去监听UDP包
			public void run(){
				
				byte[] data = new byte[60000];
				DatagramPacket packet = new DatagramPacket(data, data.length);
				// 出错后继续监听，socket 被关闭或更换时退出
				while (true) {
					try {
						
						// Comparing with the captured socket lets an old listener exit. After
						// close, receive throws, and once socket_b has been set to another value
						// the outer loop returns.
						while (socket_b == socket) {
							socket.receive(packet);
							
							// pre_ip holds the InetAddress string of the first sender seen once
							// netConnected turns true. While connected, packets from other
							// addresses are only logged.
							String ip = packet.getAddress().toString();
							if (setupItem.netConnected) {
								if (pre_ip.equals(ip)) {
									// 只接收该IP的包
									String s = new String(packet.getData(), 0, packet.getLength(),"utf-8");
									KSReceiveData.handleReceive(s,false);
								}else {
									Log.e("00", "来自其他IP ====> "+ip);
								}
							}else {
								pre_ip = "";
								
								String s = new String(packet.getData(), 0, packet.getLength(),"utf-8");
								KSReceiveData.handleReceive(s,false);
								
								if (setupItem.netConnected) {
									//第一次连接成功，保存IP
									if (pre_ip.equals("")) {
										pre_ip = ip;
									}
								}
							}
							
						}
						return;
						
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}
	
	
	static InetAddress host_address_a= null;
	static InetAddress host_address_b= null;
	
	// 通过UDP发送数据 b
		public static void sendPacket(final String send_com) {

			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						byte[] data = send_com.getBytes();
						
						if (SetupItem.serverChange == true) {
							if (socket_b != null) {
								socket_b.close();
							}
							host_address_b = null;
							socket_b = null;
							SetupItem.serverChange = false;
						}
						
						// 用到的时候就初始化
						if (host_address_b == null) {
							host_address_b = InetAddress.getByName(SetupItem.SendAddr.trim());
						}
						DatagramPacket packet = new DatagramPacket(data,
								data.length, host_address_b,SetupItem.SendPort);
						
						if (socket_b ==null) {
							// The local socket binds to SendPort, the same port number the packets
							// are sent to. Its listener starts here so that replies are read on
							// this socket.
							socket_b = new DatagramSocket(SetupItem.SendPort);
							socket_b.setReuseAddress(true);
							udp_Listen_b(socket_b);
						}
						socket_b.send(packet);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();

		}
	
}
