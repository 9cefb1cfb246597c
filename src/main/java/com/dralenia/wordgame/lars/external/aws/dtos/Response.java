package com.dralenia.wordgame.lars.external.aws.dtos;

/**
 * Reply of the save-coins Lambda. The caller ignores it, so it holds nothing.
 */
public class Response {
}
