/*
 * An immutable pair of strings set once by the constructor and read through two getters. Nothing
 * checks them, so either may be null.
 */
package com.fenremex.pocketeggs.entity;

/**
 * One help entry: a question and its answer.
 */
public class QuestionInfo extends BaseBean {

    private String question_title;
    private String question_context;

    public QuestionInfo(String question_title, String question_context) {
        this.question_title = question_title;
        this.question_context = question_context;
    }

    public String getQuestion_title() {
        return question_title;
    }

    public String getQuestion_context() {
        return question_context;
    }
}
