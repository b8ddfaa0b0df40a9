/*
 * Holds one question as nine strings: an id, the question text, options A to E, the answer and the
 * solution, all mutable through setters with no checks. Its field layout and constructor order
 * match QueModel, but the two are separate types, so Java will not accept one where the other is
 * expected.
 */
package com.jaldevex.rrbexams.model;

public class QueModelNew {
    String QId;
    String Que;
    String OpA;
    String OpB;
    String OpC;
    String OpD;
    String OpE;
    String OpAns;
    String OpSol;

    public String getQue() {
        return Que;
    }

    public void setQue(String que) {
        Que = que;
    }

    public String getOpA() {
        return OpA;
    }

    public void setOpA(String opA) {
        OpA = opA;
    }

    public String getOpB() {
        return OpB;
    }

    public void setOpB(String opB) {
        OpB = opB;
    }

    public String getOpC() {
        return OpC;
    }

    public void setOpC(String opC) {
        OpC = opC;
    }

    public String getOpD() {
        return OpD;
    }

    public void setOpD(String opD) {
        OpD = opD;
    }

    public String getOpE() {
        return OpE;
    }

    public void setOpE(String opE) {
        OpE = opE;
    }

    public String getOpAns() {
        return OpAns;
    }

    public void setOpAns(String opAns) {
        OpAns = opAns;
    }

    public String getOpSol() {
        return OpSol;
    }

    public void setOpSol(String opSol) {
        OpSol = opSol;
    }

    public String getQId() {
        return QId;
    }

    public void setQId(String qId) {
        QId = qId;
    }

    /**
     * Arguments fill QId, Que, OpA to OpE, OpAns and OpSol in that order. All are Strings, so an
     * out-of-order call compiles and only shows up as mislabelled fields.
     */
    public QueModelNew(String qid, String que, String opA, String opB, String opC, String opD, String opE, String opAns, String opSol) {
        this.QId = qid;
        this.Que = que;
        this.OpA = opA;
        this.OpB = opB;
        this.OpC = opC;
        this.OpD = opD;
        this.OpE = opE;
        this.OpAns = opAns;
        this.OpSol = opSol;
    }
}
