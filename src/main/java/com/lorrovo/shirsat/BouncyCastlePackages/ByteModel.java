/*
 * Keeps a byte array, a byte input stream, a total size and an ObriBexStream in static fields. Any
 * code in the process can hand these values to other code through plain getters and setters. Every
 * user shares the same values, which stay null or zero until they are set.
 */
package com.lorrovo.shirsat.BouncyCastlePackages;

import obribex.ObriBexStream;

import java.io.ByteArrayInputStream;

public class ByteModel
{
     private static byte [ ]bytearray;

    public static byte[] getBytearray() {
        return bytearray;
    }

    public static void setBytearray(byte[] bytearray) {
        ByteModel.bytearray = bytearray;
    }

    public static ByteArrayInputStream getBis() {
        return bis;
    }

    public static void setBis(ByteArrayInputStream bis) {
        ByteModel.bis = bis;
    }

    private static ByteArrayInputStream bis;

    public static long getFinalsize() {
        return finalsize;
    }

    public static void setFinalsize(long finalsize) {
        ByteModel.finalsize = finalsize;
    }

    private static long finalsize;

    public static ObriBexStream getSolFSStream() {
        return solFSStream;
    }

    public static void setSolFSStream(ObriBexStream solFSStream) {
        ByteModel.solFSStream = solFSStream;
    }

    private static  ObriBexStream solFSStream;


}
