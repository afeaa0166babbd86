/*
 * Three upload phases: ready, in progress and complete.
 */
package app.upload;

public enum UploadState {
    ReadyToUpload,
    CurrentlyUploading,
    UploadComplete
}
