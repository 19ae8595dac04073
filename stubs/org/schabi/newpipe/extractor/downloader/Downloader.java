package org.schabi.newpipe.extractor.downloader;

/**
 * Stand-in for the NewPipe extractor's Downloader type (not on Maven Central); the app only hands
 * it on.
 */
public abstract class Downloader {
}
