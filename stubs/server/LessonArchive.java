// Stand-in for the backend's lesson packager: builds a lesson's archive (a zip holding hw.db) from a question bank.
package server;

import com.velrotro.unpack.Cs1;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * hw.db has the tables Problem, ProblemDifficulty, Node and NodeDifficulty read by the app's homework DAOs,
 * user_version 18, and Problem.Content passed through Cs1.crypt. The zip holds hw.db with no folder.
 */
final class LessonArchive {

    private LessonArchive() {
    }

    static byte[] build(State.Bank bank) throws IOException {
        File db = File.createTempFile("lesson", ".db");
        try {
            try (Connection c = new org.sqlite.JDBC().connect("jdbc:sqlite:" + db.getAbsolutePath(), new Properties())) {
                write(c, bank);
            } catch (SQLException e) {
                throw new IOException("hw.db: " + e.getMessage(), e);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("hw.db"));
                zip.write(Files.readAllBytes(db.toPath()));
                zip.closeEntry();
            }
            return out.toByteArray();
        } finally {
            db.delete();
        }
    }

    private static void write(Connection c, State.Bank bank) throws SQLException {
        try (Statement st = c.createStatement()) {
            st.executeUpdate("CREATE TABLE Problem(WorkId INT, NodeId INT, SonWork TEXT, ParentId INT, Type INT, Subjoin TEXT,"
                    + " AnswerFile TEXT, ExplainFile TEXT, HearingFile TEXT, WorkPicFile TEXT, AssistAnswer TEXT, Content BLOB,"
                    + " InputMode INT, Kind INT)");
            st.executeUpdate("CREATE TABLE ProblemDifficulty(WorkId INT, DifficultyId INT)");
            st.executeUpdate("CREATE TABLE Node(NodeId INT, Courseware TEXT)");
            st.executeUpdate("CREATE TABLE NodeDifficulty(Id INT, NodeId INT, DifficultyId INT)");
            st.executeUpdate("PRAGMA user_version = 18");
        }
        c.setAutoCommit(false);
        try (PreparedStatement problem = c.prepareStatement("INSERT INTO Problem VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
             PreparedStatement problemLevel = c.prepareStatement("INSERT INTO ProblemDifficulty VALUES(?,?)")) {
            for (State.Problem p : bank.problems) {
                byte[] content = p.content.getBytes(StandardCharsets.UTF_8);
                Cs1.crypt(content);
                Object[] row = {p.workId, p.nodeId, p.sonWork, p.parentId, p.type, p.subjoin, p.answerFile, p.explainFile,
                        p.hearingFile, p.workPicFile, assistAnswer(p), content, p.inputMode, p.kind};
                for (int k = 0; k < row.length; k++) {
                    problem.setObject(k + 1, row[k]);
                }
                problem.executeUpdate();
                if (p.difficulties == null) {
                    continue;
                }
                for (int level : p.difficulties) {
                    problemLevel.setInt(1, p.workId);
                    problemLevel.setInt(2, level);
                    problemLevel.executeUpdate();
                }
            }
        }
        try (PreparedStatement node = c.prepareStatement("INSERT INTO Node VALUES(?,?)");
             PreparedStatement nodeLevel = c.prepareStatement("INSERT INTO NodeDifficulty VALUES(?,?,?)")) {
            int id = 0;
            for (State.Node n : bank.nodes) {
                node.setInt(1, n.id);
                node.setString(2, n.courseware);
                node.executeUpdate();
                for (int level : n.difficulties) {
                    nodeLevel.setInt(1, ++id);
                    nodeLevel.setInt(2, n.id);
                    nodeLevel.setInt(3, level);
                    nodeLevel.executeUpdate();
                }
            }
        }
        c.commit();
    }

    /** The AssistAnswer text: {"OptionNum","Answers","TopicNo","AutoSec","AstrictSec"}. */
    private static String assistAnswer(State.Problem p) {
        return Api.object("OptionNum", String.valueOf(p.optionNum), "Answers", p.answers, "TopicNo", String.valueOf(p.workId),
                "AutoSec", "0", "AstrictSec", "0").toString();
    }
}
